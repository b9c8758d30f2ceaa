/*
 * Drives the splash screen under Robolectric and checks which screen it ends on: login with no
 * stored access token, main with one, and nothing until the permission answer arrives when
 * permissions are not yet granted. Both launch() and nextScreen() read the application's queue of
 * started activities. Each test reads that queue only after running the main looper, so work the
 * screen posted has been handled first.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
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

    /**
     * Grants the three permissions the splash asks for before building it, so no permission dialog
     * opens. It then builds and resumes the screen, runs the main looper once, and returns the
     * class name of the first activity started, or null if none was.
     */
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
    public void firstLaunchWaitsForThePermissionAnswerThenFetchesTheAd() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // No permissions are granted here, so the screen must ask for them and hold off moving on.
        SplashAct act = Robolectric.buildActivity(SplashAct.class).setup().get();
        Thread.sleep(6000);     // the permission dialog is still open when the timer's 4 s are up
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing has started and the splash is still alive, so the elapsed timer alone does not
        // move past the pending permission request.
        assertNull(nextScreen(app));
        assertFalse(act.isFinishing());
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(app).grantPermissions(asked);
        // The answer arrives under request code 1024, and the three grant results line up index by
        // index with the permissions in asked.
        act.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();    // the ad is fetched; the stand-in's "no ad" moves on
        assertEquals(LoginAct.class.getName(), nextScreen(app));
    }

    /** The next screen started, passing over the system's permission dialogs. */
    private static String nextScreen(Application app) {
        // Consumes started intents in order and skips any without a component; the first intent
        // that names a class is returned, and an empty queue gives null.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) return i.getComponent().getClassName();
        }
        return null;
    }

    @Test
    public void withStoredTokenEndsOnMain() {
        TestSupport.server();
        // The token is stored before launch, so the splash takes the logged-in path to MainAct.
        AppApplication.set("access_token", "some-token");
        assertEquals(MainAct.class.getName(), launch());
    }
}
