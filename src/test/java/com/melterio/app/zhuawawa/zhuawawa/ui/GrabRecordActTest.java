/*
 * Seeds nine failed game records for the logged-in user on the stub server and opens the
 * grab-record list. It then checks the first page's row count and one row's name and time. Finally
 * it checks that pulling up loads more rows.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GrabRecordActTest {

    @Test
    public void pagesGameRecords() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        // Each record's created_at uses day i, so record 9 is the newest; the time check below
        // relies on that.
        for (int i = 1; i <= 9; i++) {
            server.state().gameRecords.add(new JSONObject().put("id", 100 + i).put("user_id", 10001).put("room_id", 2)
                    .put("play_id", 100 + i).put("result", "fail").put("created_at", "2024-01-0" + i));
        }
        GrabRecordAct act = Robolectric.buildActivity(GrabRecordAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_grad);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(10, NewsActTest.rows(list));
        // Position 1 shows the ninth record's created_at, so the list is newest first with
        // something other than a record at position 0.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("小熊", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2024-01-09", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        TestSupport.pullUp(list);
        // The pull-up load is asynchronous, so the test waits for the count of 12 instead of
        // asserting it at once.
        TestSupport.waitFor(() -> NewsActTest.rows(list) == 12);
    }
}
