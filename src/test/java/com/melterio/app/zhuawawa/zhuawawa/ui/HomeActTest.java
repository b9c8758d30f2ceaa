/*
 * Checks the home screen built from the stub server's seed: the unread-message header, the sign-in
 * dialog, the room grid with its banner header, and where taps on rooms, the banner and the top
 * buttons lead. A second test backdates the stored login time. It then shows that an expired
 * session clears the token and opens the login screen. The helper next turns each started activity
 * into one short string, so a single assertEquals covers both the target class and its room id.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.common.banner.BannerView;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    /** The started activity's class name and its "roomid" extra, or null when none started. */
    private static String next(HomeAct act) {
        // getNextStartedActivity pops the intent it returns. Each call therefore sees only what
        // was started since the previous call, which is what lets the closed-room click be checked
        // as null.
        Intent i = shadowOf(act).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getStringExtra("roomid");
    }

    @Test
    public void listsRoomsBannerAndHeader() {
        TestSupport.loggedIn();
        HomeAct act = Robolectric.buildActivity(HomeAct.class).setup().get();
        XStaggerView grid = act.findViewById(R.id.gv_base_gridview);
        TextView news = act.findViewById(R.id.tv_news);
        // Each of these parts appears only after its data has loaded. Waiting for all of them
        // together keeps the reads below from seeing a half-built screen.
        TestSupport.waitFor(() -> grid.getVisibility() == View.VISIBLE && news.getVisibility() == View.VISIBLE
                && act.findViewById(R.id.bannerView) != null
                && ((BannerView) act.findViewById(R.id.bannerView)).getChildCount() > 0
                && ShadowDialog.getLatestDialog() != null);
        BannerView banner = act.findViewById(R.id.bannerView);     // in the grid's header, laid out with it
        // the seed: 2 unread messages, not signed in today, rooms 1 and 2 free, room 3 in maintenance
        assertEquals("您有2条未读消息", news.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in_img_sign));
        int first = 4;      // two header rows of two cells: the refresh header and the banner
        // With first at 4, first is room 1 and first + 2 is the third room, the one the seed puts
        // in maintenance.
        View free = grid.getAdapter().getView(first, null, grid), closed = grid.getAdapter().getView(first + 2, null, grid);
        assertEquals("皮卡丘", ((TextView) free.findViewById(R.id.tv_dolls_item_name)).getText().toString());
        // Free and maintenance rooms are told apart only by the status text colour: R.color.empty
        // for free, gray_text for maintenance.
        assertEquals(ContextCompat.getColor(act, R.color.empty), ((TextView) free.findViewById(R.id.tv_dolls_item_status)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(act, R.color.gray_text), ((TextView) closed.findViewById(R.id.tv_dolls_item_status)).getCurrentTextColor());

        grid.performItemClick(free, first, 0);
        assertEquals(".zhuawawa.ui.PlayAct 1", next(act));
        grid.performItemClick(closed, first + 2, 0);
        // The maintenance room starts nothing when tapped.
        assertNull(next(act));
        banner.getChildAt(0).performClick();        // the seed's first ad: type room_id, value 1
        assertEquals(".zhuawawa.ui.PlayAct 1", next(act));
        act.findViewById(R.id.return_rl).performClick();
        assertEquals(".zhuawawa.ui.MyAct null", next(act));
        shadowOf(Looper.getMainLooper()).idle();     // ButterKnife takes the next click once this ran
        act.findViewById(R.id.my).performClick();
        // Idle again so any work the click posted has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".zhuawawa.ui.IntegralMallAct null", next(act));
    }

    @Test
    public void loginOlderThanSevenDaysLogsOut() {
        TestSupport.loggedIn();
        // A login time this far in the past is beyond the seven-day limit, so the check trips as
        // soon as the activity starts.
        AppApplication.set("loginTime", "2000-01-01 00:00:00");
        HomeAct act = Robolectric.buildActivity(HomeAct.class).setup().get();
        // The token is reset to an empty string rather than removed, so a read with a null default
        // still returns the empty string.
        assertEquals("", AppApplication.get("access_token", null));
        assertTrue(act.isFinishing());
        assertEquals(".zhuawawa.ui.LoginAct null", next(act));
    }
}
