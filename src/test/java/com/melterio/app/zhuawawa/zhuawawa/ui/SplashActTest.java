package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    private String launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashAct.class).setup();
        // the ad stand-in's "no ad" comes on the main looper at once; the timer's fallback takes 4 s
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutTokenEndsOnLogin() {
        TestSupport.server();
        assertEquals(LoginAct.class.getName(), launch());
    }

    @Test
    public void withStoredTokenEndsOnMain() {
        TestSupport.server();
        AppApplication.set("access_token", "some-token");
        assertEquals(MainAct.class.getName(), launch());
    }
}
