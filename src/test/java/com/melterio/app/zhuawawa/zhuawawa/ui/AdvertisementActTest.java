/*
 * Opens the ad screen as the seed user and follows what it does. The reward request credits 5
 * diamonds and shows them in two texts. The rl_huizailai row starts WebAct with a fixed page. A
 * countdown then reveals tv_list, which opens the reward records.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementActTest {

    private static String text(AdvertisementAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void theAdShownEarnsDiamondsAndTheLinksOpenTheirScreens() {
        ApiServer server = TestSupport.loggedIn();
        AdvertisementAct act = Robolectric.buildActivity(AdvertisementAct.class).setup().get();
        // The message appears only after the server has answered the reward request, so waitFor
        // polls for it.
        TestSupport.waitFor(() -> "恭喜获得5钻石".equals(text(act, R.id.tv_msg)));
        assertEquals("本次获得5钻石", text(act, R.id.tv_obtain));
        // The server adds the 5 to total_coin, which starts at 100 in the seed, and logs the
        // reward as a coin record of type 104.
        assertEquals(105, server.state().user(10001).optInt("total_coin"));
        JSONObject record = server.state().coinRecords.get(server.state().coinRecords.size() - 1);
        assertEquals(104, record.optInt("type"));

        Application app = RuntimeEnvironment.getApplication();
        act.findViewById(R.id.rl_huizailai).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
        // The page address travels as the url extra of the WebAct intent.
        assertEquals("http://www.site.example/hzl/jc/gzh.html", web.getStringExtra("url"));

        // the 5 s countdown runs on a java.util.Timer, in real time
        TestSupport.waitFor(20000, () -> act.findViewById(R.id.tv_list).getVisibility() == View.VISIBLE);
        // Once shown, tv_list starts AdvertisingRecordsListAct.
        act.findViewById(R.id.tv_list).performClick();
        assertEquals(AdvertisingRecordsListAct.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
