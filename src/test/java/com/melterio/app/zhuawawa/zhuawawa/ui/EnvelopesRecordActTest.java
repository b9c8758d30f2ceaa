/*
 * Checks EnvelopesRecordAct's list of received red envelopes against the stub server. Eleven
 * seeded receipts are paged ten and then one, newest first. A third pull onto an empty page ends
 * the load and keeps the rows. onRefreshList and onLoadList called off the main thread still reach
 * the list.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EnvelopesRecordActTest {

    @Test
    public void pagesReceivedEnvelopesAndStopsOnAnEmptyPage() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        for (int i = 1; i <= 11; i++) {
            // Each receipt belongs to user 10001, has type received and _deposited set, and money
            // runs from 0.11 for i=1 to 0.21 for i=11.
            server.state().receipts.add(new JSONObject().put("id", i).put("user_id", 10001).put("type", "received")
                    .put("money", "0." + (10 + i)).put("description", "红包" + i).put("updated_at", "2024-01-01 10:00:00")
                    .put("_deposited", true));
        }
        EnvelopesRecordAct act = Robolectric.buildActivity(EnvelopesRecordAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_hb_record);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The wrapped adapter counts receipts only, and ten shows the first request is limited to
        // one page.
        TestSupport.waitFor(() -> rows.getCount() == 10);
        View newest = rows.getView(0, null, list);
        // Row 0 is the eleventh receipt, so its 0.21 is shown with a plus sign and a trailing ¥.
        assertEquals("+0.21 ¥", ((TextView) newest.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("红包11", ((TextView) newest.findViewById(R.id.tv_info)).getText().toString());

        TestSupport.pullUp(list);
        // Page 2 adds the one remaining receipt.
        TestSupport.waitFor(() -> rows.getCount() == 11);
        TestSupport.pullUp(list);     // page 3 is empty: the load ends and the rows stay in sight
        assertTrue(TestSupport.loadingMore(list));
        // The flag clears once the empty reply is handled, and the eleven rows stay.
        TestSupport.waitFor(() -> !TestSupport.loadingMore(list));
        assertEquals(11, rows.getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void pagesDeliveredOffTheMainThreadReachTheListOnIt() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        server.state().receipts.add(new JSONObject().put("id", 1).put("user_id", 10001).put("type", "received")
                .put("money", "0.11").put("description", "红包1").put("updated_at", "2024-01-01 10:00:00").put("_deposited", true));
        EnvelopesRecordAct act = Robolectric.buildActivity(EnvelopesRecordAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_hb_record);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> rows.getCount() == 1);
        EnvelopesRecordEntity envelope = new EnvelopesRecordEntity();
        // One parsed envelope fills every list passed below.
        envelope.fromJson("{\"money\":\"0.12\",\"description\":\"红包2\",\"updated_at\":\"2024-01-02 10:00:00\"}");
        // Refresh replaces the single row with two, and load appends one, so the count goes 1, 2,
        // 3.
        TestSupport.callOffMainThread(() -> act.onRefreshList(new ArrayList<>(Arrays.asList(envelope, envelope))), list);
        TestSupport.waitFor(() -> rows.getCount() == 2);
        TestSupport.callOffMainThread(() -> act.onLoadList(new ArrayList<>(Arrays.asList(envelope))), list);
        TestSupport.waitFor(() -> rows.getCount() == 3);
    }
}
