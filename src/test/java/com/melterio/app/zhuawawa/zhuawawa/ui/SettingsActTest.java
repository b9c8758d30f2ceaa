/*
 * Checks the settings screen: sound switches kept in app storage, the cache size shown and
 * cleared, and logging out. The logout test then starts the splash screen with its permissions
 * granted, to show that an emptied login leads back to LoginAct.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {

    private static SettingsAct open() {
        return Robolectric.buildActivity(SettingsAct.class).setup().get();
    }

    @Test
    public void switchesAreStoredAndShownAgain() {
        SettingsAct act = open();
        // One click on music stores "1", and two on sound end at "0", so each click toggles the
        // switch and stores the new state.
        act.findViewById(R.id.cb_settings_bgm).performClick();
        act.findViewById(R.id.cb_settings_sound).performClick();
        act.findViewById(R.id.cb_settings_sound).performClick();
        assertEquals("1", AppApplication.get(act.getString(R.string.open_music), ""));
        assertEquals("0", AppApplication.get(act.getString(R.string.open_sound), ""));
        // A new screen reads the stored values back to set its boxes.
        SettingsAct again = open();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_settings_bgm)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_settings_sound)).isChecked());
    }

    @Test
    public void showsCacheSizeAndClearsIt() throws Exception {
        TestSupport.server();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cache, "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "img/a.bin"))) {
            // 3 × 512 × 1024 = 1,572,864 bytes, which is 1.5 × 1,048,576 and shows as 1.50MB.
            out.write(new byte[3 * 512 * 1024]);
        }
        SettingsAct act = open();
        assertEquals("1.50MB", MyActTest.text(act, R.id.tv_set_cache));
        act.findViewById(R.id.rl_scavenging_caching).performClick();
        // After clearing, the size shows with one decimal, 0.0MB, unlike the two decimals before.
        assertEquals("0.0MB", MyActTest.text(act, R.id.tv_set_cache));
        // The img folder goes as well, not just its file.
        assertEquals(0, cache.list().length);
        TestSupport.waitFor(() -> "清除缓存成功".equals(TestSupport.latestToastText()));
    }

    @Test
    public void logOutClearsLoginAndClosesScreens() {
        TestSupport.loggedIn();
        // Address values are set so the logout can be seen clearing them.
        AppApplication.set("address_id", "1");
        AppApplication.set("address", "北京市北京市东城区长安街1号");
        Application app = RuntimeEnvironment.getApplication();
        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        my.findViewById(R.id.rl_settings).performClick();
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        act.findViewById(R.id.bt_out).performClick();
        // Each key reads back as "" even with a null default, so logout stores empty strings
        // rather than removing the keys.
        assertEquals("", AppApplication.get("access_token", null));
        assertEquals("", AppApplication.get("address_id", null));
        assertEquals("", AppApplication.get("address", null));
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Logout finishes MyAct as well as the settings screen.
        assertTrue(my.isFinishing());
        assertTrue(act.isFinishing());

        // Granted up front so SplashAct goes on to choose the next screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashAct.class).setup();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // With the token now empty, the splash screen sends the user to login.
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
    }
}
