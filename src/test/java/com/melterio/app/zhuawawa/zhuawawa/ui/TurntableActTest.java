/*
 * Spins the wheel screen and reads where it stopped from the toast, which is a three-character
 * prefix followed by a sector number from 1 to 8. The first test checks the wheel's final rotation
 * against that number. The second spins until all eight sectors have appeared.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurntableActTest {

    @Test
    public void goSpinsTheWheelToThePickedSector() {
        TestSupport.server();
        TurntableAct act = Robolectric.buildActivity(TurntableAct.class).setup().get();
        act.findViewById(R.id.go).performClick();
        // Advances the main looper's clock five seconds so the spin runs to its end before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        String toast = TestSupport.latestToastText();
        assertTrue(toast, toast.matches("停在：[1-8]"));
        // substring(3) drops the prefix. For example, sector 3 gives (360 - 2*45) % 360 = 270
        // degrees, and sector 1 gives 0.
        int sector = Integer.parseInt(toast.substring(3));
        // sector n stops under the pointer at the top: the wheel is turned back by (n - 1) eighths
        assertEquals((360 - (sector - 1) * 45) % 360, act.findViewById(R.id.rotatePan).getRotation(), 0.01);
    }

    @Test
    public void everySectorCanComeUp() {
        TestSupport.server();
        TurntableAct act = Robolectric.buildActivity(TurntableAct.class).setup().get();
        Set<String> seen = new HashSet<>();
        // Stops after 200 spins at most, or as soon as eight distinct toasts have been seen.
        for (int spins = 0; spins < 200 && seen.size() < 8; spins++) {
            act.findViewById(R.id.go).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            seen.add(TestSupport.latestToastText());
        }
        // The set's contents go into the failure message, showing which sectors never came up.
        assertTrue(seen.toString(), seen.contains("停在：8"));
        assertEquals(8, seen.size());
    }
}
