/*
 * Opens the screen that moves the red-packet balance into the charge balance, using the extra
 * HomeFragment passes, and checks the balances the server stores after confirming. The seed user
 * 10001 holds 320 in _red and 1250 in _charge, kept in hundredths. Moving all 3.20 therefore
 * leaves 0 and 320 + 1250 = 1570.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TurnOutActTest {

    /** The screen as HomeFragment opens it, for the seed user's red-packet balance of 3.20. */
    private static TurnOutAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurnOutAct.class)
                .putExtra("red_packet_balance", "3.20");
        return Robolectric.buildActivity(TurnOutAct.class, intent).setup().get();
    }

    @Test
    public void movesTheWholeRedPacketBalanceToTheChargeBalance() {
        ApiServer server = TestSupport.loggedIn();
        TurnOutAct act = open();
        // tv_all copies the whole balance into the amount field; the field is checked before
        // confirming.
        act.findViewById(R.id.tv_all).performClick();
        assertEquals("3.20", ((EditText) act.findViewById(R.id.et_money)).getText().toString());
        act.findViewById(R.id.tv_confirm).performClick();
        // Both the success toast and the screen finishing are awaited, because the server's answer
        // arrives asynchronously.
        TestSupport.waitFor(() -> "操作成功".equals(TestSupport.latestToastText()) && act.isFinishing());
        assertEquals(0, server.state().user(10001).optInt("_red"));
        assertEquals(1570, server.state().user(10001).optInt("_charge"));
    }

    @Test
    public void anEmptyAmountShowsTheServersRefusal() {
        ApiServer server = TestSupport.loggedIn();
        TurnOutAct act = open();
        // Confirming with the field left empty: the refusal text comes from the server, and _red
        // stays at 320.
        act.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "请输入转出金额".equals(TestSupport.latestToastText()));
        assertFalse(act.isFinishing());
        assertEquals(320, server.state().user(10001).optInt("_red"));
    }
}
