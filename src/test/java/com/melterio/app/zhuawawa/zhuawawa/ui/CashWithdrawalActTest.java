/*
 * Drives CashWithdrawalAct with the balance and fee-rate extras a caller passes. A valid form
 * withdraws through the stub server, while each empty field or an amount under 3 yuan is refused
 * with its own toast. The fee line follows the amount. confirmToasts clicks confirm and polls the
 * latest toast, so each check waits for the message rather than for a request.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawalActTest {

    /** The screen as HomeFragment opens it, for the seed user's balance of 12.50. */
    private static CashWithdrawalAct open() {
        // balance and service_charge arrive as strings; a rate of 0.01 means 1% of the amount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawalAct.class)
                .putExtra("balance", "12.50").putExtra("service_charge", "0.01");
        return Robolectric.buildActivity(CashWithdrawalAct.class, intent).setup().get();
    }

    private static void fill(CashWithdrawalAct act, String account, String name, String money) {
        ((EditText) act.findViewById(R.id.et_zfb_account)).setText(account);
        ((EditText) act.findViewById(R.id.et_name)).setText(name);
        ((EditText) act.findViewById(R.id.et_money)).setText(money);
    }

    /** Clicks confirm and waits for the toast it gives. */
    private static void confirmToasts(CashWithdrawalAct act, String toast) {
        act.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> toast.equals(TestSupport.latestToastText()));
    }

    @Test
    public void withdrawsToAlipayAndLowersTheBalance() {
        ApiServer server = TestSupport.loggedIn();
        CashWithdrawalAct act = open();
        // The form takes the account in the alipay_account field, a name and the amount in yuan.
        fill(act, "alice@example.com", "爱丽丝", "5");
        confirmToasts(act, "操作成功！");
        TestSupport.waitFor(act::isFinishing);
        // _charge is kept in fen: the seed's 12.50 yuan is 1250, and the 5 yuan withdrawal leaves
        // 750.
        assertEquals(750, server.state().user(10001).optInt("_charge"));
        JSONObject w = server.state().withdrawals.get(0);
        // The typed 5 is stored as a two-decimal money string, and the withdrawal gets status 100,
        // which the record list shows as 审核中.
        assertEquals("5.00", w.optString("money"));
        assertEquals("alice@example.com", w.optString("alipay_account"));
        assertEquals(100, w.optInt("status"));
    }

    @Test
    public void emptyFieldsAndSmallAmountsAreNotSent() {
        ApiServer server = TestSupport.loggedIn();
        CashWithdrawalAct act = open();
        // The checks run in field order: account, name, amount, then the minimum; each fill sets
        // all three fields.
        confirmToasts(act, "请输入您提现的支付宝账号！");
        fill(act, "alice@example.com", "", "5");
        confirmToasts(act, "请输入您提现的支付宝用户名！");
        fill(act, "alice@example.com", "爱丽丝", "");
        confirmToasts(act, "请输入您提现的金额！");
        fill(act, "alice@example.com", "爱丽丝", "2.99");
        // 2.99 is below the 3 yuan minimum, so the screen stays open and no withdrawal is
        // recorded.
        confirmToasts(act, "您提现的金额不足3元！");
        assertFalse(act.isFinishing());
        assertEquals(0, server.state().withdrawals.size());
    }

    @Test
    public void feeFollowsThePassedRateForAllAndTypedAmounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawalAct.class)
                .putExtra("balance", "12.34").putExtra("service_charge", "0.02");
        CashWithdrawalAct act = Robolectric.buildActivity(CashWithdrawalAct.class, intent).setup().get();
        TextView fee = act.findViewById(R.id.tv_service_charge);
        act.findViewById(R.id.tv_all).performClick();      // 2% of 13: a part of a yuan counts as one
        // 12.34 is taken as 13 yuan, and 13 × 0.02 gives 0.26.
        assertEquals("手续费0.26元", fee.getText().toString());
        ((EditText) act.findViewById(R.id.et_money)).setText("5");
        // The fee follows the text as it changes; a whole 5 needs no rounding, so 5 × 0.02 shows
        // as 0.1 without a trailing zero.
        assertEquals("手续费0.1元", fee.getText().toString());
    }
}
