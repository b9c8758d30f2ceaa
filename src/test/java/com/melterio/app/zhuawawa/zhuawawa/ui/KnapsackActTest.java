/*
 * Covers the prize backpack. The tests check the grid of won dolls, the details screen opened from
 * it, and trading a kept doll for coins through a confirm dialog. They also check the details of a
 * doll already sent with its delivery order, and a second load-more after a failed one. Afterwards
 * the stub server's toy list and user record are read to check what the trade changed.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class KnapsackActTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the decor view, so the same lookup works on any activity.
     */
    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    @Test
    public void tradesAWonDollForCoins() {
        ApiServer server = TestSupport.loggedIn();
        Activity knapsack = Robolectric.buildActivity(KnapsackAct.class).setup().get();
        AdapterView<?> grid = knapsack.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        int kept = TestSupport.firstItem(grid);       // newest first: the doll sent out, then the one still kept
        // The pre-increment moves past the sent doll to the kept one, and kept then stays the
        // position that is clicked.
        View cell = grid.getAdapter().getView(++kept, null, grid);
        assertEquals("皮卡丘 寄存中", text(cell, R.id.tv_dolls_item_name) + " " + text(cell, R.id.tv_dolls_item_status));
        // No view is passed, so the click relies on the position alone to pick the doll.
        grid.performItemClick(null, kept, 0);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(DetailsAct.class, next).setup().get();
        TestSupport.waitFor(() -> "皮卡丘".equals(text(details, R.id.tv_name)));
        // The trade value is 8 coins, so total_coin goes from the seeded 100 to 108 below.
        assertEquals("8", text(details, R.id.change_coin_number));
        details.findViewById(R.id.tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> "已兑换钻石".equals(text(details, R.id.tv_state)));
        assertEquals("兑换成功", TestSupport.latestToastText());
        // The traded toy is stored with status 102. The sent doll opened in the next test is asked
        // for with 101.
        assertEquals(102, server.state().toys.get(0).optInt("status"));
        assertEquals(108, server.state().user(10001).optInt("total_coin"));
    }

    @Test
    public void aSentDollShowsItsDeliveryOrder() {
        TestSupport.loggedIn();
        Intent intent = new Intent().putExtra("id", "2").putExtra("status", "101");
        Activity details = Robolectric.buildActivity(DetailsAct.class, intent).setup().get();
        TestSupport.waitFor(() -> "小熊".equals(text(details, R.id.tv_name)));
        // Opened with status 101, the screen loads the order number and delivery address and hides
        // the deliver row.
        assertEquals("订单号：D20240101000001 北京市东城区长安街1号", text(details, R.id.tv_order) + " " + text(details, R.id.tv_address));
        assertEquals(View.GONE, details.findViewById(R.id.ll_deliver).getVisibility());

        // asked without the order part (the status it was opened with has changed since)
        Activity stale = Robolectric.buildActivity(DetailsAct.class, intent.putExtra("status", "100")).setup().get();
        TestSupport.waitFor(() -> "小熊".equals(text(stale, R.id.tv_name)));
        // Without the order part, the info block is shown instead.
        assertEquals(View.VISIBLE, stale.findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void aLoadThatFailedIsAskedForAgain() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        TestSupport.copies(server.state().toys, 10);     // 12 dolls: two pages
        KnapsackAct act = Robolectric.buildActivity(KnapsackAct.class).setup().get();
        AdapterView<?> grid = act.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        // The first load-more is made to fail. The second must still bring the total to all 12, so
        // the failed page is not skipped.
        TestSupport.refused(act::onLoadMore);      // the grid's load-more, failing
        act.onLoadMore();
        // An empty queue means every request, including the retried page, has finished before the
        // count is read.
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        assertEquals(12, TestSupport.items(grid));
    }
}
