/*
 * Exercises the points mall against the stub server's state: the goods grid, the details screen,
 * picking a delivery address, and the exchange confirmed through a dialog. After each request the
 * test reads stock, score and orders back from the server. Each next screen is built from the
 * intent the previous one started, read through the application's shadow. Further tests cover the
 * server refusing for too few points, a failed first load retried from the no-network view, and a
 * good whose photo list is empty.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralMallActTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * This reads from the application's shadow rather than an activity's, so intents started by
     * any screen are found. Each call consumes the intent it returns.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void exchangesAGoodForPointsWithTheDefaultAddress() {
        ApiServer server = TestSupport.loggedIn();
        Activity mall = Robolectric.buildActivity(IntegralMallAct.class).setup().get();
        AdapterView<?> grid = mall.findViewById(R.id.gv_base_gridview);
        // Waits until firstItem reports a data position, which means the goods list has loaded.
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        int first = TestSupport.firstItem(grid);
        View cell = grid.getAdapter().getView(first, null, grid);
        assertEquals("毛绒公仔 折扣价：100", text(cell, R.id.tv_dolls_item_name) + " " + text(cell, R.id.tv_dolls_item_price));
        grid.performItemClick(cell, first, 0);

        ActivityController<IntegralMallDetailsAct> c = Robolectric.buildActivity(IntegralMallDetailsAct.class, nextStarted()).setup();
        Activity act = c.get();
        // game_record_id holds the good's stock, 5 before the exchange. Seeing it confirms the
        // details screen has loaded.
        TestSupport.waitFor(() -> "5".equals(text(act.getWindow().getDecorView(), R.id.game_record_id)));
        // With no stored address, the deliver click opens the address list instead of the confirm
        // dialog.
        act.findViewById(R.id.tv_deliver).performClick();      // no address yet: pick one first
        // The address list is built from the intent the deliver click started. It stores
        // address_id 1 in the app settings on its own, with no tap needed here.
        Robolectric.buildActivity(AddressListAct.class, nextStarted()).setup();
        TestSupport.waitFor(() -> "1".equals(AppApplication.get("address_id", null)));
        // The stored address is awaited only after this pause and resume, so the details screen is
        // expected to pick it up on resume.
        c.pause().resume();
        TestSupport.waitFor(() -> "北京市东城区长安街1号".equals(text(act.getWindow().getDecorView(), R.id.tv_state_one)));

        act.findViewById(R.id.tv_deliver).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> "兑换成功！".equals(TestSupport.latestToastText()));
        // Stock falls from 5 to 4 and the score from 200 to 100. That is one unit at the 100-point
        // price shown in the grid.
        assertEquals(4, server.state().goods.get(0).optInt("inventory"));
        assertEquals(100, server.state().user(10001).optInt("total_score"));
        JSONObject order = server.state().integralOrders.get(server.state().integralOrders.size() - 1);
        // full_address is checked as the region prefix joined to the stored address, not the
        // stored address alone.
        assertEquals("北京市北京市东城区长安街1号", order.optString("full_address"));
    }

    @Test
    public void tooFewPointsShowsTheServersRefusal() {
        ApiServer server = TestSupport.loggedIn();
        // Seeding the address directly lets the deliver click go straight to the confirm dialog.
        AppApplication.set("address_id", "1");
        AppApplication.set("address", "北京市东城区长安街1号");
        // Good id 2 is the second seeded good, which is why its stock is read below as
        // goods.get(1).
        Activity act = Robolectric.buildActivity(IntegralMallDetailsAct.class, new Intent().putExtra("id", "2")).setup().get();
        TestSupport.waitFor(() -> "保温杯".equals(text(act.getWindow().getDecorView(), R.id.tv_name)));   // 300 points; 200 held

        act.findViewById(R.id.tv_deliver).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> "积分不足".equals(TestSupport.latestToastText()));
        // The dialog closes even though the server refused, and the score of 200 and the stock of
        // 2 are unchanged.
        assertEquals(false, dialog.isShowing());
        assertEquals(200, server.state().user(10001).optInt("total_score"));
        assertEquals(2, server.state().goods.get(1).optInt("inventory"));
    }

    @Test
    public void failedFirstLoadRetriesFromTheNoNetworkView() {
        ApiServer server = TestSupport.server();      // no login yet: the server refuses the list
        Activity mall = Robolectric.buildActivity(IntegralMallAct.class).setup().get();
        // The retry view appears only after the unauthenticated list request fails.
        TestSupport.waitFor(() -> mall.findViewById(R.id.msv_no_network_retry_view) != null);
        // Logging in on the server and storing the token before the retry is what lets the second
        // request succeed.
        AppApplication.set("access_token", server.login(TestSupport.PHONE, TestSupport.PASSWORD));
        mall.findViewById(R.id.msv_no_network_retry_view).performClick();
        AdapterView<?> grid = mall.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0 && grid.isShown());
    }

    @Test
    public void aGoodWithNoPhotosShowsInTheGridAndItsDetails() throws Exception {
        // An empty photos array must neither keep the good out of the grid nor break its details
        // screen.
        TestSupport.loggedIn().state().goods.get(0).put("photos", new JSONArray());
        Activity mall = Robolectric.buildActivity(IntegralMallAct.class).setup().get();
        AdapterView<?> grid = mall.findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(() -> TestSupport.firstItem(grid) >= 0);
        assertEquals("毛绒公仔", text(grid.getAdapter().getView(TestSupport.firstItem(grid), null, grid), R.id.tv_dolls_item_name));

        Activity act = Robolectric.buildActivity(IntegralMallDetailsAct.class, new Intent().putExtra("id", "1")).setup().get();
        TestSupport.waitFor(() -> "毛绒公仔".equals(text(act.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("5", text(act.getWindow().getDecorView(), R.id.game_record_id));
    }
}
