/*
 * Follows a doll from DetailsAct through DeliverAct. The deliver button opens the delivery list,
 * and confirm is refused until an address is chosen. Picking one through AddressListAct lets the
 * send go through and changes the server's toy status. The test keeps DeliverAct's
 * ActivityController so the screen can be paused and resumed after address_id is set. A second
 * test gives the user two pages of dolls and checks that a failed pull up is asked for again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DeliverActTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void sendsTheSelectedDollToTheDefaultAddress() {
        ApiServer server = TestSupport.loggedIn();
        // DetailsAct reads the doll's id and status from the intent extras; status 100 is the kept
        // state that can be sent.
        Bundle doll = new Bundle();
        doll.putString("id", "1");
        doll.putString("status", "100");
        Activity details = Robolectric.buildActivity(DetailsAct.class, new Intent().putExtras(doll)).setup().get();
        TestSupport.waitFor(() -> "皮卡丘".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()));
        details.findViewById(R.id.tv_deliver).performClick();

        ActivityController<DeliverAct> controller = Robolectric.buildActivity(DeliverAct.class, nextStarted()).setup();
        DeliverAct act = controller.get();
        ListView list = act.findViewById(R.id.xlv_deliver);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);    // header, the kept doll, footer
        // Position 1 selects the doll row just after the header.
        list.performItemClick(null, 1, 0);
        act.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "请选择您的收货地址！".equals(TestSupport.latestToastText()));

        // Opening AddressListAct stores address_id 1 without a click, which waitFor polls for.
        act.findViewById(R.id.rl_address_info).performClick();
        Robolectric.buildActivity(AddressListAct.class, nextStarted()).setup();
        TestSupport.waitFor(() -> "1".equals(AppApplication.get("address_id", null)));
        // Pausing and resuming makes DeliverAct read address_id again and show the joined address.
        controller.pause().resume();
        assertEquals("北京市东城区长安街1号", ((TextView) act.findViewById(R.id.tv_address)).getText().toString());
        act.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "成功！我们将及时为您发货！".equals(TestSupport.latestToastText()));
        // Status 101 marks the doll as sent; the new delivery sits at index 1 of the server's
        // deliveries and points at address 1.
        assertEquals(101, server.state().toys.get(0).optInt("status"));
        assertEquals(1, server.state().deliveries.get(1).optJSONObject("address").optInt("id"));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);    // the sent doll left the list
    }

    @Test
    public void aPullUpThatFailedIsAskedForAgain() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        TestSupport.copies(server.state().toys, 11);     // 12 dolls kept: two pages
        DeliverAct act = Robolectric.buildActivity(DeliverAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_deliver);
        // NewsActTest.rows counts data rows only; 10 is a full first page.
        TestSupport.waitFor(() -> NewsActTest.rows(list) == 10);
        // The first pull up runs under TestSupport.refused, so that page load does not succeed.
        TestSupport.refused(() -> TestSupport.pullUp(list));
        // A second pull must ask for page 2 again; once the queue is empty, all 12 dolls are
        // listed.
        TestSupport.pullUp(list);
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        assertEquals(12, NewsActTest.rows(list));
    }
}
