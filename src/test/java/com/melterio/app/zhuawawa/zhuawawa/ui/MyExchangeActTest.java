/*
 * Covers the list of points-exchange orders. A seeded order shows its good with a pending-delivery
 * status, and opening it shows the consignee, phone, address and order number. A failed load-more
 * is retried until all 12 orders appear. An order whose good has an empty photo list must still
 * show in the list.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyExchangeActTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAnOrderWithItsGoodsAndAddress() {
        TestSupport.loggedIn();
        Activity list = Robolectric.buildActivity(MyExchangeAct.class).setup().get();
        AdapterView<?> grid = list.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        int first = TestSupport.firstItem(grid);
        // The cell is built through the adapter at the first data position rather than read off
        // the screen.
        View cell = grid.getAdapter().getView(first, null, grid);
        assertEquals("毛绒公仔 待发货", text(cell, R.id.tv_dolls_item_name) + " " + text(cell, R.id.tv_dolls_item_status));
        // The click starts the details screen through the application, which is why its intent is
        // read from the application's shadow below.
        grid.performItemClick(cell, first, 0);

        Activity act = Robolectric.buildActivity(MyExchangeDetailsAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = act.getWindow().getDecorView();
        TestSupport.waitFor(() -> "毛绒公仔".equals(text(root, R.id.tv_name)));
        // Joining the four fields with spaces lets one comparison cover consignee, phone, address
        // with its region prefix, and order number.
        assertEquals("小明 13800000000 北京市北京市东城区长安街1号 I20240101000001", text(root, R.id.tv_consignee) + " "
                + text(root, R.id.tv_phone) + " " + text(root, R.id.tv_address) + " " + text(root, R.id.tv_order_number));
    }

    @Test
    public void aLoadThatFailedIsAskedForAgain() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        TestSupport.copies(server.state().integralOrders, 11);     // 12 orders: two pages
        MyExchangeAct act = Robolectric.buildActivity(MyExchangeAct.class).setup().get();
        AdapterView<?> grid = act.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        // The first load-more fails. The second must fetch that same page, so the count reaches 12
        // instead of stopping at the first page.
        TestSupport.refused(act::onLoadMore);      // the grid's load-more, failing
        act.onLoadMore();
        // Waiting for an empty queue ensures the retried request has finished before the items are
        // counted.
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        assertEquals(12, TestSupport.items(grid));
    }

    @Test
    public void anOrderWhoseGoodHasNoPhotosShowsInTheList() throws Exception {
        // The photos of the good the first order names are cleared. The order list must not need a
        // picture from that good to show the row.
        TestSupport.loggedIn().state().goods.get(0).put("photos", new JSONArray());
        Activity list = Robolectric.buildActivity(MyExchangeAct.class).setup().get();
        AdapterView<?> grid = list.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        assertEquals("毛绒公仔", text(grid.getAdapter().getView(TestSupport.firstItem(grid), null, grid), R.id.tv_dolls_item_name));
    }
}
