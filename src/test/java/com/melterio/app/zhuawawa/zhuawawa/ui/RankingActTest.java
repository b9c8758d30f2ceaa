/*
 * Opens the ranking screen after seeding this week's spending, checks the list and the logged-in
 * user's place, then follows its button to last week's ranking and checks that list too.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RankingActTest {

    @Test
    public void showsThisWeekAndOpensLastWeek() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        UserEntity.getCurUser().uid = "10001";     // as the login leaves it
        long now = System.currentTimeMillis();
        // Both records are stamped now, so both fall in this week: 10002 spent 500 and 10001 spent
        // 20.
        server.state().coinRecords.add(new JSONObject().put("user_id", 10002).put("type", 102).put("number", -500).put("_t", now));
        server.state().coinRecords.add(new JSONObject().put("user_id", 10001).put("type", 102).put("number", -20).put("_t", now));
        RankingAct act = Robolectric.buildActivity(RankingAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_news);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, NewsActTest.rows(list));
        // 20 is less than 500, so user 10001 ranks second.
        assertEquals("2", MyActTest.text(act, R.id.tv_prize_one));
        assertEquals("小明", MyActTest.text(act, R.id.tv_name_one));
        assertEquals("本周消费排行，每周一0点重新开始", MyActTest.text(act, R.id.tips));

        act.findViewById(R.id.tv_convertibility).performClick();
        LastTimeRankingAct last = Robolectric.buildActivity(LastTimeRankingAct.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        ListView lastList = last.findViewById(R.id.xlv_news);
        TestSupport.waitFor(() -> lastList.getVisibility() == View.VISIBLE);
        // Last week's board comes from records the server already holds, not from those added
        // here. It has one row, with the user first.
        assertEquals(1, NewsActTest.rows(lastList));
        assertEquals("1", MyActTest.text(last, R.id.tv_prize_one));
    }
}
