/*
 * Checks the my tab of MainAct: its profile texts, the daily sign-in, its menu rows and the
 * invitation code row. openMyTab() waits for the home tab's loads, switches to tab index 3 and
 * finds the fragment by tag "d". It then waits until the profile has been shown and the request
 * queue is empty, so each test starts from an idle queue. The logged-in seed user 10001 supplies
 * every value shown.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.ui.AddressListAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.ConsumptionRecordAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.FeedbackAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.GrabRecordAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.InvitationAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.InvitationCodeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.MainAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.MyExchangeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.NewsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.RechargeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.SettingsAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** MainAct as launched, its home tab loaded, then the my tab chosen; returns that tab's view. */
    private View openMyTab() {
        // The home tab loads on setup; waiting for its grid and news dot first means the later
        // queue check covers the my tab's own request.
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        TestSupport.waitFor(() -> act.findViewById(R.id.gv_base_gridview).isShown()
                && act.findViewById(R.id.view_news).isShown());     // the list and the profile answered
        ((TabHost) act.findViewById(R.id.tabhost)).setCurrentTab(3);     // Robolectric's TabHost wires no indicator clicks
        // The fragment is added after the tab switch, so its view is taken only once the fragment
        // can be found.
        TestSupport.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("d") != null);
        View my = act.getSupportFragmentManager().findFragmentByTag("d").getView();
        // the cached profile shows first; the tab's own profile request answered too
        TestSupport.waitFor(() -> text(my, R.id.tv_frequency).equals("共抓中1次") && TestSupport.queuedRequests().isEmpty());
        return my;
    }

    @Test
    public void profileShowsAndSignInPostsOncePerDay() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        View my = openMyTab();
        // Shows the seed user's name, an invite count of 0, a coin total of 100 and a red-packet
        // balance of 3.20 as text.
        assertEquals("小明", text(my, R.id.tv_name));
        assertEquals("成功邀请0人", text(my, R.id.inviter_count));
        assertTrue(my.findViewById(R.id.tv_news).isShown());     // 2 unread messages
        assertEquals("100", text(my, R.id.total_coin));
        assertEquals("3.20", text(my, R.id.tv_integral));
        assertEquals("签到", text(my, R.id.tv_sign));

        my.findViewById(R.id.tv_sign).performClick();
        // Signing in posts to the server; the label changes once the answer arrives, and the
        // server's coin total rises by 10, from 100 to 110.
        TestSupport.waitFor(() -> text(my, R.id.tv_sign).equals("已签"));
        assertEquals("签到成功！", TestSupport.latestToastText());
        assertEquals(110, server.state().user(10001).getInt("total_coin"));

        // signed for the day: nothing is posted (the server would refuse it, and a failure toast show)
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        my.findViewById(R.id.tv_sign).performClick();
        // The queue's string is empty after the second click, so nothing was posted; the last
        // toast is still the first sign-in's.
        assertEquals("[]", TestSupport.queuedRequests().toString());
        assertEquals("签到成功！", TestSupport.latestToastText());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        TestSupport.loggedIn();
        View my = openMyTab();
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.rl_address, R.id.img_recharge, R.id.rl_consumption_record, R.id.rl_grab_record,
                R.id.my_knapsack, R.id.rl_invitation, R.id.rl_invitation_code, R.id.rl_news, R.id.rl_feedback, R.id.rl_settings};
        Class<?>[] screens = {AddressListAct.class, RechargeAct.class, ConsumptionRecordAct.class, GrabRecordAct.class,
                MyExchangeAct.class, InvitationAct.class, InvitationCodeAct.class, NewsAct.class, FeedbackAct.class, SettingsAct.class};
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();     // ButterKnife takes the next click once the looper ran
            // Each click's start is awaited before the next click, so started[i] belongs to
            // rows[i].
            TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            started[i] = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        // The recharge row passes the charge balance 12.50 as diamonds, and the invitation row
        // passes the invite count as a string.
        assertEquals("12.50", started[1].getStringExtra("diamonds"));
        assertEquals("0", started[5].getStringExtra("inviter_count"));
    }

    @Test
    public void filledInvitationCodeShowsTheInviterAndOpensNothing() throws Exception {
        // An inviter is set on the seed user before the tab loads, so the row shows that inviter
        // and a click on it opens nothing.
        TestSupport.loggedIn().state().user(10001).put("inviter_id", 10002);
        View my = openMyTab();
        assertEquals("已填写：10002", text(my, R.id.tv_invitation_code));
        my.findViewById(R.id.rl_invitation_code).performClick();
        // The condition is already true, so this call only gives the looper the pass waitFor
        // makes; any click handler can start something before the check.
        TestSupport.waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
