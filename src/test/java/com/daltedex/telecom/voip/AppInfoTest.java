/*
 * Checks AppInfo.getUserAgent in three steps: it is empty with no callback registered, it is the
 * callback's string unchanged once one is, and it is that string with Android replaced by Emulator
 * after the build fingerprint is set to an emulator one.
 */
package com.daltedex.telecom.voip;

import static org.junit.Assert.assertEquals;

import com.daltedex.telecom.IWalkieTalkieCallback;
import com.daltedex.telecom.WalkieTalkie;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    private final AppInfo info = new AppInfo("1.0.3", "official", "Xiaomi", "Mi 6", "15");

    /**
     * The callback is held through a static setter, so clearing it after each test keeps it out of
     * later tests.
     */
    @After
    public void forgetCallback() {
        WalkieTalkie.setCallback(null);
    }

    @Test
    public void userAgentIsTheCallbacksWithAndroidTurnedToEmulatorOnAnEmulator() {
        assertEquals("", AppInfo.getUserAgent(info, false));
        WalkieTalkie.setCallback(new IWalkieTalkieCallback() {
            @Override
            public String getUserAgent() {
                return "Zhuawawa/1.0.3 (Android 15; Mi 6)";
            }
        });
        assertEquals("Zhuawawa/1.0.3 (Android 15; Mi 6)", AppInfo.getUserAgent(info, false));
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:15/user/release-keys");
        assertEquals("Zhuawawa/1.0.3 (Emulator 15; Mi 6)", AppInfo.getUserAgent(info, false));
    }
}
