/*
 * Exercises the recharge screen: its package grid, and what WeChat and Alipay purchases leave on
 * the stub server. Helpers find the n-th package past the grid's header cells and tap it as a user
 * would. Private presenter listeners are reached by reflection to feed in the pay outcomes.
 * settle() waits until the app's request queue has drained, so assertions read the server only
 * after every answer was handled.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.pay.OrderEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.PayModel;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActTest {

    private RechargeAct open(Intent intent) {
        final RechargeAct act = Robolectric.buildActivity(RechargeAct.class, intent).setup().get();
        // The first package's presence means the package list has been answered.
        TestSupport.waitFor(() -> position(act, 0) >= 0);
        return act;
    }

    /** The grid position of the n-th package (headers come first), or -1. */
    private static int position(RechargeAct act, int n) {
        ListAdapter a = ((GridView) act.findViewById(R.id.gv_base_gridview)).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // n is counted down only on packages, so headers are skipped. With three packages, a
            // request for n = 3 never reaches zero and -1 comes back.
            if (a.getItem(i) instanceof RechargeEntity && n-- == 0) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(RechargeAct act, int n) {
        GridView grid = act.findViewById(R.id.gv_base_gridview);
        int p = position(act, n);
        // The cell view comes straight from the adapter, and p serves as both position and id.
        grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, p);
    }

    /** Waits until every request of the app's queue has had its answer handled. */
    private static void settle() {
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
    }

    private static JSONObject lastOrder(ApiServer server) {
        List<JSONObject> orders = server.state().chargeOrders;
        return orders.get(orders.size() - 1);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void listsThePackagesAndTheBalanceItIsGiven() {
        TestSupport.loggedIn();
        RechargeAct act = open(new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class)
                .putExtra("diamonds", "12.50"));
        GridView grid = act.findViewById(R.id.gv_base_gridview);
        View cell = grid.getAdapter().getView(position(act, 1), null, grid);

        assertEquals("12.50", ((TextView) act.findViewById(R.id.tv_diamonds)).getText().toString());
        // Only three packages exist, so there is no package 3.
        assertEquals(-1, position(act, 3));
        assertEquals("300", ((TextView) cell.findViewById(R.id.coin_count)).getText().toString());
        // Package 1 gives 300 coins for 30 yuan, with the price shown to two decimals.
        assertEquals("¥ 30.00", ((TextView) cell.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void wechatPayCreatesAnUnpaidOrderAndSendsNothing() {
        ApiServer server = TestSupport.loggedIn();
        RechargeAct act = open(new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class));
        int orders = server.state().chargeOrders.size();
        // Package 1 goes straight to an order, whose charge_id below is 2.
        tap(act, 1);
        // The order appears on the server before the app's queue settles, so both waits are
        // needed.
        TestSupport.waitFor(() -> server.state().chargeOrders.size() == orders + 1);
        settle();

        JSONObject order = lastOrder(server);
        assertEquals(100, order.optInt("pay_type"));
        assertEquals(2, order.optInt("charge_id"));
        assertFalse(order.optBoolean("paid"));
        // _charge reads 1250 while the order stays unpaid, the same as in the Alipay test.
        assertEquals(1250, server.state().user(10001).optInt("_charge"));
        // no WeChat here: the SDK starts nothing
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void alipayEndsUnpaidAndTheOrderCheckSaysSo() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        RechargeAct act = open(new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class));
        // Package 0, whose order gets charge_id 1.
        tap(act, 0);
        settle();
        Object presenter = field(act, "mPresenter");
        // the pay dialog's Alipay choice, as the presenter holds it
        ((OnRequestChangeListener<?>) field(presenter, "mPayDialogListener")).onFailure();
        // onFailure ends the pay attempt, and the screen shows 充值失败.
        TestSupport.waitFor(() -> "充值失败".equals(TestSupport.latestToastText()));

        JSONObject order = lastOrder(server);
        assertEquals(101, order.optInt("pay_type"));
        assertEquals(1, order.optInt("charge_id"));
        assertFalse(order.optBoolean("paid"));
        assertEquals(1250, server.state().user(10001).optInt("_charge"));

        // The check goes out with the presenter's own listener and pay type 101, as the order has,
        // so its answer is handled as the screen would handle it.
        new PayModel().checkOrder(order.optString("order_number"), "101",
                (OnRequestChangeListener<OrderEntity>) field(presenter, "mCheckOrderListener"));
        // The server still holds the order unpaid, so the check reports 订单未支付.
        TestSupport.waitFor(() -> "订单未支付".equals(TestSupport.latestToastText()));
    }
}
