/*
 * Drives the news screen against the stub API server under Robolectric, checking its paging, its
 * retry after a refused load, and that opening a message marks it read on the server. Each test
 * seeds data or logs in through TestSupport, builds NewsAct, then polls with waitFor until the
 * list shows, because loads finish off the main thread.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class NewsActTest {

    /** Rows of the list, without the pull header and footer. */
    static int rows(ListView list) {
        // Subtracting both counts leaves only the messages, so the assertions do not depend on how
        // many pull views the list adds.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void pagesMessagesAndOpeningOneMarksItRead() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        State state = server.state();
        // The nine added here join the three the server already holds, the three the retry test
        // sees, for 12 in all: the first page shows 10 and the pull-up brings the last 2.
        for (int i = 1; i <= 9; i++) {
            state.messages.add(new JSONObject().put("id", 100 + i).put("user_id", 10001).put("type", 100)
                    .put("is_read", 100).put("title", "通知" + i).put("content", "内容" + i).put("created_at", "2024-01-0" + i));
        }
        // Read before the screen opens, so the last check can require a drop of exactly one.
        int unread = state.userJson(state.user(10001)).optInt("notification_count");
        NewsAct act = Robolectric.buildActivity(NewsAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_news);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(10, rows(list));
        TestSupport.pullUp(list);
        TestSupport.waitFor(() -> rows(list) == 12);

        // Position 1 is the first row after the pull header, and it holds the last message added
        // here, 通知9, as the detail screen confirms.
        list.performItemClick(null, 1, 0);
        assertEquals(NewsInfoAct.class.getName(), shadowOf(act).peekNextStartedActivity().getComponent().getClassName());
        NewsInfoAct info = Robolectric.buildActivity(NewsInfoAct.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals("通知9", MyActTest.text(info, R.id.title_tv));
        assertEquals("内容9", MyActTest.text(info, R.id.tv_news));
        // The read mark reaches the server in the background, so the count is polled rather than
        // asserted.
        TestSupport.waitFor(() -> state.userJson(state.user(10001)).optInt("notification_count") == unread - 1);
    }

    @Test
    public void failedLoadOffersRetryThatReloads() {
        ApiServer server = TestSupport.server();     // no login yet: the server refuses the list
        NewsAct act = Robolectric.buildActivity(NewsAct.class).setup().get();
        // The retry view exists only after the refused load, so its appearance shows the failure
        // was handled.
        TestSupport.waitFor(() -> act.findViewById(R.id.msv_no_network_retry_view) != null);
        AppApplication.set("access_token", server.login(TestSupport.PHONE, TestSupport.PASSWORD));
        act.findViewById(R.id.msv_no_network_retry_view).performClick();
        ListView list = act.findViewById(R.id.xlv_news);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Three rows are the messages the server holds without any seeding.
        assertEquals(3, rows(list));
    }

    @Test
    public void aLoadThatFailedIsAskedForAgain() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        TestSupport.copies(server.state().messages, 9);
        NewsAct act = Robolectric.buildActivity(NewsAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_news);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Here the load-more fails, so the next call must ask for the same page again. 12 rows
        // once the queue drains show the page was neither skipped nor doubled.
        TestSupport.refused(act::onLoadMore);      // the list's load-more, failing
        act.onLoadMore();
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
        assertEquals(12, rows(list));
    }
}
