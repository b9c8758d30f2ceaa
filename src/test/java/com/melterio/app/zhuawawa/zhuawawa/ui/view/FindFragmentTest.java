/*
 * Opens the find tab of the main screen and follows its buttons. The task icon shows a toast, and
 * the scan icon starts SweepCodeAct. That activity is then built from the captured intent to check
 * that it copies a code to the clipboard, shows a success toast, and falls back to a store page
 * from its receive button.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.ui.MainAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.SweepCodeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanOpensSweepCodeWhichCopiesItsCodeAndTaskToasts() {
        TestSupport.loggedIn();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        ((TabHost) act.findViewById(R.id.tabhost)).setCurrentTab(2);     // Robolectric's TabHost wires no indicator clicks
        // The fragment's views appear only after the tab switch is handled, so they are awaited
        // before clicking.
        TestSupport.waitFor(() -> act.findViewById(R.id.img_task) != null);

        act.findViewById(R.id.img_task).performClick();
        TestSupport.waitFor(() -> "工程师正在拼命开发中，请耐心等待！".equals(TestSupport.latestToastText()));

        act.findViewById(R.id.img_sweep_code).performClick();
        // peek leaves the intent queued, so the next line can take it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sweep = shadowOf(app).getNextStartedActivity();
        assertEquals(SweepCodeAct.class.getName(), sweep.getComponent().getClassName());
        // Building the activity from the captured intent runs its startup, which is where the copy
        // and its toast happen.
        SweepCodeAct code = Robolectric.buildActivity(SweepCodeAct.class, sweep).setup().get();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("623418957", clipboard.getText().toString());
        TestSupport.waitFor(() -> "复制成功".equals(TestSupport.latestToastText()));

        // no Alipay app here: its store page opens instead of the app
        code.findViewById(R.id.img_receive).performClick();
        assertEquals("market://details?id=com.eg.android.AlipayGphone", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
