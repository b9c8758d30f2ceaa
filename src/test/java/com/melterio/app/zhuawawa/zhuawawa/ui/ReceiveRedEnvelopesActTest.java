package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.ApiServer;

/**
 * Receives a red envelope through ReceiveRedEnvelopesAct against the stub server, checking the
 * deposit, the main screen's balance, and that leaving waits out the ad countdown. The second test
 * closes the ad through the SDK listener to check that loading a new ad does not report the
 * envelope again. Both tests seed envelope 7 worth 88 cents. Both wait with waitFor, since the
 * deposit, the ad and the countdown all finish off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveRedEnvelopesActTest {

    private static String text(android.app.Activity act, int id) {
        TextView view = act.findViewById(id);
        return view == null ? null : view.getText().toString();   // a list header shows only once its page came
    }

    @Test
    public void receivesDepositsAfterTheAdAndHoldsBackUntilTheCountdownEnds() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        // _cents is the amount the server credits: 88.
        server.state().envelopes.add(new JSONObject().put("id", 7).put("user_id", 0).put("_cents", 88)
                .put("money", "0.88").put("coordinate", "116.401000,39.900000").put("description", "抓娃娃送红包"));
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The main screen is built first so that the later change to its balance can be seen; it
        // reads 3.20 before.
        TestSupport.waitFor(() -> "3.20".equals(text(main, R.id.tv_hb)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveRedEnvelopesAct.class)
                .putExtra("id", "7").putExtra("coordinate", "116.4,39.9");
        ReceiveRedEnvelopesAct act = Robolectric.buildActivity(ReceiveRedEnvelopesAct.class, intent).setup().get();
        // _red goes from 320 to 408, the 88 cents of this envelope, and tv_number shows the amount
        // with four decimals.
        TestSupport.waitFor(() -> server.state().user(10001).optInt("_red") == 408
                && "0.8800".equals(text(act, R.id.tv_number)));
        assertEquals(act.getString(R.string.rmb), text(act, R.id.tv_type));
        assertEquals("1", text(act, R.id.tv_number_people));
        assertEquals(View.VISIBLE, act.findViewById(R.id.img_avatar_one).getVisibility());
        // Either text is accepted, since both say the money was stored.
        assertTrue(text(act, R.id.tv_state).matches("存入成功|已存入"));

        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        // Back during the countdown only shows this toast and keeps the screen open.
        assertEquals("小伙伴请耐心观看一会广告哟！", TestSupport.latestToastText());
        assertFalse(act.isFinishing());
        // The main screen picks up the new balance: 3.20 + 0.88 = 4.08.
        TestSupport.waitFor(() -> "4.08".equals(text(main, R.id.tv_hb)));
        // the 5 s countdown runs on a java.util.Timer, in real time
        TestSupport.waitFor(20000, () -> act.findViewById(R.id.img_return).getVisibility() == View.VISIBLE);
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Once img_return shows, back finishes the screen.
        assertTrue(act.isFinishing());
    }

    @Test
    public void anAdClosedAndLoadedAgainReportsTheEnvelopeOnce() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        server.state().envelopes.add(new JSONObject().put("id", 7).put("user_id", 0).put("_cents", 88)
                .put("money", "0.88").put("coordinate", "116.401000,39.900000").put("description", "抓娃娃送红包"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveRedEnvelopesAct.class)
                .putExtra("id", "7").putExtra("coordinate", "116.4,39.9");
        ReceiveRedEnvelopesAct act = Robolectric.buildActivity(ReceiveRedEnvelopesAct.class, intent).setup().get();
        FrameLayout ad = act.findViewById(R.id.fl_advertisement);
        // One child in the frame means the first ad has loaded, and by then the deposit is done.
        TestSupport.waitFor(() -> server.state().user(10001).optInt("_red") == 408 && ad.getChildCount() == 1);
        Field sdk = ReceiveRedEnvelopesAct.class.getDeclaredField("mNativeExpressADListener");
        sdk.setAccessible(true);        // the ad SDK's own callback: the user closed the ad, another loads
        ((NativeExpressAD.NativeExpressADListener) sdk.get(act)).onADClosed((NativeExpressADView) ad.getChildAt(0));
        // Waits for the replacement ad and for the countdown to end.
        TestSupport.waitFor(20000, () -> ad.getChildCount() == 1 && act.findViewById(R.id.img_return).getVisibility() == View.VISIBLE);
        List<JSONObject> receipts = server.state().receipts;
        // _reports counts how often the last receipt was reported; 1 means loading the second ad
        // sent no new report.
        assertEquals(1, receipts.get(receipts.size() - 1).optInt("_reports"));
    }
}
