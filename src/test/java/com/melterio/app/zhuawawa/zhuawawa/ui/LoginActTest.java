/*
 * Signs in through the login screen against the stub server. The right phone and password store a
 * token, set the current user to 10001 and open the main screen. A wrong password leaves the
 * screen open with an error toast and no token. The chat-app login button reports its app missing.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    /**
     * Sets up the stub server before the activity exists, fills both fields and taps login. The
     * answer arrives later, so callers wait on its effect.
     */
    private LoginAct login(String phone, String password) {
        TestSupport.server();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) act.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) act.findViewById(R.id.et_password)).setText(password);
        act.findViewById(R.id.bt_login).performClick();
        return act;
    }

    @Test
    public void rightPasswordOpensMain() {
        final LoginAct act = login(TestSupport.PHONE, TestSupport.PASSWORD);
        TestSupport.waitFor(() -> act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        // Read with an empty default, so this fails both when the token is missing and when it is
        // empty.
        assertFalse(AppApplication.get("access_token", "").isEmpty());
        assertEquals("10001", AppApplication.getInstance().getCurUser().uid);
    }

    @Test
    public void wrongPasswordStaysWithFailureToast() {
        final LoginAct act = login(TestSupport.PHONE, "wrong");
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        assertEquals("异常", TestSupport.latestToastText());
        assertFalse(act.isFinishing());
        // No token is stored after the refusal.
        assertTrue(AppApplication.get("access_token", "").isEmpty());
    }

    @Test
    public void wechatReportsNotInstalled() {
        TestSupport.server();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        act.findViewById(R.id.bt_wechat).performClick();
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        // The toast comes from the app_uninstalled string resource, since no such app exists under
        // Robolectric.
        assertEquals(act.getString(R.string.app_uninstalled), TestSupport.latestToastText());
        assertFalse(act.isFinishing());
    }
}
