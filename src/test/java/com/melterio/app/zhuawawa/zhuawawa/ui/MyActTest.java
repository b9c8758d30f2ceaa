/*
 * Opens the profile screen for the seeded user and checks the shown coins, points, win count,
 * invite count and sign-in label. It then taps each row in turn and checks which screen that row
 * starts. The text helper is package-visible and is also used by the invitation tests.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActTest {

    static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileAndRowsOpenTheirScreens() {
        TestSupport.loggedIn();
        MyAct act = Robolectric.buildActivity(MyAct.class).setup().get();
        TestSupport.waitFor(() -> "小明".equals(text(act, R.id.tv_name)));
        assertEquals("100", text(act, R.id.total_coin));
        assertEquals("200", text(act, R.id.tv_integral));
        assertEquals("共抓中1次", text(act, R.id.tv_frequency));
        assertEquals("成功邀请0人", text(act, R.id.inviter_count));
        assertEquals("签到", text(act, R.id.tv_sign));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ic_barrage_v).getVisibility());
        // The current user comes from the logged-in seed, id 10001.
        assertEquals("10001", UserEntity.getCurUser().uid);

        // rows and screens are parallel arrays: the row at index i must start screens[i]. Keep
        // both arrays in the same order and length.
        int[] rows = {R.id.rl_address, R.id.img_recharge, R.id.rl_consumption_record, R.id.rl_grab_record,
                R.id.my_knapsack, R.id.rl_invitation, R.id.rl_invitation_code, R.id.rl_news, R.id.rl_feedback,
                R.id.rl_settings};
        Class<?>[] screens = {AddressListAct.class, RechargeAct.class, ConsumptionRecordAct.class,
                GrabRecordAct.class, KnapsackAct.class, InvitationAct.class, InvitationCodeAct.class, NewsAct.class,
                FeedbackAct.class, SettingsAct.class};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();     // ButterKnife takes one click per frame
            act.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the intent, so each check sees only the activity the
            // latest click started.
            assertEquals(screens[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
