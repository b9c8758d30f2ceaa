/*
 * Opens the invitation screen for the logged-in user, with an inviter count of 0 passed in the
 * intent. It checks the shown code, then copies the code to the clipboard. It also checks the
 * toasts the two share buttons raise: one when its app is absent, and the other when only a bare
 * package of the expected name is installed.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvitationActTest {

    @Test
    public void showsCodeCopiesItAndShareReportsNotInstalled() {
        TestSupport.loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationAct.class).putExtra("inviter_count", "0");
        InvitationAct act = Robolectric.buildActivity(InvitationAct.class, intent).setup().get();
        // The code shown is the user's id, 10001. The same code must also appear inside the
        // explanatory text.
        TestSupport.waitFor(() -> "10001".equals(MyActTest.text(act, R.id.tv_invitation)));
        assertEquals("已成功邀请0位好友", MyActTest.text(act, R.id.inviter_count));
        assertTrue(MyActTest.text(act, R.id.invite_presentation).contains("10001"));

        // Copying puts the code itself on the system clipboard, then shows a success toast.
        act.findViewById(R.id.img_copy).performClick();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clip.getText().toString());
        TestSupport.waitFor(() -> "复制成功！".equals(TestSupport.latestToastText()));

        // No such app is installed under Robolectric, so this share stops at the not-installed
        // toast.
        act.findViewById(R.id.img_weixin).performClick();
        TestSupport.waitFor(() -> act.getString(R.string.wechat_uninstalled).equals(TestSupport.latestToastText()));

        // With a QQ app present the share goes to the share SDK, which reports QQ missing
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A bare PackageInfo is enough for the screen to treat the app as present and hand the
        // share on to the share SDK, which then reports failure.
        shadowOf(act.getPackageManager()).installPackage(qq);
        act.findViewById(R.id.img_qq).performClick();
        TestSupport.waitFor(() -> TestSupport.latestToastText().startsWith("分享失败"));
        assertTrue(TestSupport.latestToastText().contains("QQ"));
    }
}
