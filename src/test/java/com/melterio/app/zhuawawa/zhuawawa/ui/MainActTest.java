/*
 * Checks the main screen's tab host. Each of the four tabs shows its own fragment, and returning
 * to home keeps the same fragment view with its ButterKnife bindings intact. A back press shows an
 * exit toast, and a second press straight after closes the activity.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.FindFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.HomeFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.MyFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.OpenHBFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    private MainAct start() {
        TestSupport.loggedIn();
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    /**
     * Waits on a condition that already holds, then returns the first fragment that is added and
     * not hidden. It returns null if there is none.
     */
    private Fragment shown(MainAct act) {
        TestSupport.waitFor(() -> true);
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void fourTabsSwitchAndKeepTheirBoundViews() throws Exception {
        MainAct act = start();
        Fragment home = shown(act);
        assertTrue(home instanceof HomeFragment);
        View homeView = home.getView();
        Class<?>[] expected = {HomeFragment.class, OpenHBFragment.class, FindFragment.class, MyFragment.class};
        // Tabs are visited from 3 down to 0, so the loop ends on home, which the checks after it
        // need.
        for (int i = 3; i >= 0; i--) {
            act.tabhost.setCurrentTab(i);
            assertEquals(expected[i], shown(act).getClass());
        }
        // back on the home tab: the same view, still bound by ButterKnife
        assertSame(homeView, home.getView());
        // gvBaseGridview is private, so reflection reads it. A null here would mean the binding
        // was lost while the view was kept.
        Field grid = HomeFragment.class.getDeclaredField("gvBaseGridview");
        grid.setAccessible(true);
        assertNotNull(grid.get(home));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainAct act = start();
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitFor(() -> TestSupport.latestToastText() != null);
        assertEquals(act.getString(R.string.toast_exit), TestSupport.latestToastText());
        assertFalse(act.isFinishing());
        // The second press comes straight after the first, inside the window the first press
        // opened, so it finishes the activity.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }
}
