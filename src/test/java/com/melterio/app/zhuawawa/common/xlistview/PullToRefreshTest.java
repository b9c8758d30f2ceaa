package com.melterio.app.zhuawawa.common.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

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

    private static void drag(AbsListView list, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            int y = fromY + (toY - fromY) * i / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listRefreshesAndLoadsOnceUntilComplete() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(act);
        act.setContentView(list);
        list.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.setMode(XListView.Mode.BOTH);
        list.setXListViewListener(listener);
        shadowOf(Looper.getMainLooper()).idle();

        drag(list, 10, 400);
        drag(list, 10, 400);
        assertEquals(1, refreshes);
        list.onRefreshComplete();
        drag(list, 300, 100);
        assertEquals(1, loads);
        list.onRefreshComplete();
        drag(list, 10, 400);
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

        drag(grid, 10, 400);
        assertEquals(0, refreshes);
        grid.setMode(XStaggerView.Mode.BOTH);
        drag(grid, 10, 400);
        drag(grid, 10, 400);
        assertEquals(1, refreshes);
        grid.onRefreshComplete();
        drag(grid, 300, 100);
        assertEquals(1, loads);
    }
}
