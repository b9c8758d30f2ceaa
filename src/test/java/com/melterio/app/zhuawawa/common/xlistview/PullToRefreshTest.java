/*
 * Drives XListView and XStaggerView with simulated pulls and counts the listener calls. A pull
 * fires onRefresh or onLoadMore once, and further pulls are ignored until onRefreshComplete. The
 * counters are fields of the test instance, which JUnit creates anew for each test, so every test
 * starts from zero. Each test builds a host activity and gives the view a two-row adapter and the
 * listener, then idles the main looper before the first pull.
 */
package com.melterio.app.zhuawawa.common.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;

import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lists' pull-to-refresh rule: a pull calls the listener once, until onRefreshComplete. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    private int refreshes;
    private int loads;

    /**
     * One listener serves both tests; it only counts, so the assertions read refreshes and loads
     * directly.
     */
    private final OnRefreshListener listener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
            loads++;
        }
    };

    @Test
    public void listRefreshesAndLoadsOnceUntilComplete() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(act);
        act.setContentView(list);
        list.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.setMode(XListView.Mode.BOTH);
        list.setXListViewListener(listener);
        // Runs whatever the main looper has queued, so the list is laid out before it is pulled.
        shadowOf(Looper.getMainLooper()).idle();

        TestSupport.pullDown(list);
        // The second pull lands while the first refresh is still open, so the count stays at one.
        TestSupport.pullDown(list);
        assertEquals(1, refreshes);
        // Closing the refresh is what lets the pull up below reach onLoadMore.
        list.onRefreshComplete();
        TestSupport.pullUp(list);
        assertEquals(1, loads);
        list.onRefreshComplete();
        // With the load completed as well, a new pull down counts as a second refresh.
        TestSupport.pullDown(list);
        assertEquals(2, refreshes);
    }

    @Test
    public void gridRefreshesOnceUntilCompleteAndNotWhenDisabled() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        XStaggerView grid = new XStaggerView(act);
        act.setContentView(grid);
        grid.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        grid.setXListViewListener(listener);
        shadowOf(Looper.getMainLooper()).idle();

        // The grid has not been switched to BOTH yet, so this pull calls nothing.
        TestSupport.pullDown(grid);
        assertEquals(0, refreshes);
        grid.setMode(XStaggerView.Mode.BOTH);
        TestSupport.pullDown(grid);
        // Once enabled, the grid keeps the list's rule: a second pull during an open refresh is
        // ignored.
        TestSupport.pullDown(grid);
        assertEquals(1, refreshes);
        grid.onRefreshComplete();
        TestSupport.pullUp(grid);
        assertEquals(1, loads);
    }
}
