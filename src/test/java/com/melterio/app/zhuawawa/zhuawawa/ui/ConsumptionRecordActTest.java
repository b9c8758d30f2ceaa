/*
 * Checks ConsumptionRecordAct's two tabs, each a fragment that lists the user's records from the
 * stub server: diamond records first, point records second. The first test also pulls up onto an
 * empty page. The second swaps the pager's data for one new points fragment and expects the
 * fragment manager to keep only that one. The old tab fragments must therefore be removed when the
 * pages change.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.entity.MuppetEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ConsumptionRecordPageAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.DetailedFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionRecordActTest {

    /** The rows of the tab's list, once its first page is in. */
    private static ListAdapter rows(Fragment tab, int count) {
        ListView list = tab.getView().findViewById(R.id.xlv_consunmption);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Visibility is checked as well as the count, so the tab must have shown its list, not
        // only filled the adapter.
        TestSupport.waitFor(() -> rows.getCount() == count && list.getVisibility() == View.VISIBLE);
        return rows;
    }

    private static String remark(ListAdapter rows, int position) {
        // Renders the row with no parent and reads its remark text.
        return ((TextView) rows.getView(position, null, null).findViewById(R.id.remark)).getText().toString();
    }

    @Test
    public void diamondAndPointTabsPageTheirRecords() {
        TestSupport.loggedIn();
        ConsumptionRecordAct act = Robolectric.buildActivity(ConsumptionRecordAct.class).setup().get();
        // Waits for both tab fragments to be attached; their order follows the tabs, diamonds
        // first.
        TestSupport.waitFor(() -> act.getSupportFragmentManager().getFragments().size() == 2);
        Fragment diamonds = act.getSupportFragmentManager().getFragments().get(0);
        Fragment points = act.getSupportFragmentManager().getFragments().get(1);
        // The diamond tab's first page holds three records topped by 游戏消费; the points tab holds
        // one, 游戏积分.
        ListAdapter diamondRows = rows(diamonds, 3);
        assertEquals("游戏消费", remark(diamondRows, 0));
        assertEquals("游戏积分", remark(rows(points, 1), 0));

        ListView list = diamonds.getView().findViewById(R.id.xlv_consunmption);
        TestSupport.pullUp(list);     // page 2 is empty: the rows stay
        assertTrue(TestSupport.loadingMore(list));
        // The load is over once no requests remain queued; the three rows and the list's
        // visibility survive the empty page.
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        assertEquals(3, diamondRows.getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aNewListOfPagesReplacesTheFirstPage() {
        TestSupport.loggedIn();
        ConsumptionRecordAct act = Robolectric.buildActivity(ConsumptionRecordAct.class).setup().get();
        // ConsumptionRecordPageAdapter holds a list of MuppetEntity, each carrying the fragment it
        // shows.
        ConsumptionRecordPageAdapter pages = (ConsumptionRecordPageAdapter) ((ViewPager) act.findViewById(R.id.pager_muppet)).getAdapter();
        MuppetEntity points = new MuppetEntity();
        points.fragment = DetailedFragment.newInstance("jifen");
        // setDateSource replaces the page list; notifyDataSetChanged then makes the pager drop
        // both old fragments and add the new one.
        pages.setDateSource(Collections.singletonList(points));
        pages.notifyDataSetChanged();
        TestSupport.waitFor(() -> points.fragment.isAdded() && TestSupport.queuedRequests().isEmpty());   // the old pages' answers too
        // Only the new fragment remains in the manager, compared as a whole list.
        assertEquals(Collections.<Fragment>singletonList(points.fragment), act.getSupportFragmentManager().getFragments());
    }
}
