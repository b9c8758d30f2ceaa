/*
 * Checks CashWithdrawalRecordAct's list of the user's withdrawals. Two seeded records are shown
 * newest first with their amount and state text. A pull up onto an empty second page ends the load
 * without clearing the rows. onRefreshList and onLoadList called from another thread still update
 * the list. rows unwraps the header-and-footer adapter, so the counts cover only withdrawals.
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
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawalRecordActTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWithdrawalsWithTheirStateAndStopsOnAnEmptyPage() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        // The second record has the later date and id and is expected as row 0; statuses 101 and
        // 100 give the two state texts.
        server.state().withdrawals.add(new JSONObject().put("id", 1).put("user_id", 10001).put("money", "5.00")
                .put("status", 101).put("created_at", "2024-01-01 10:00:00"));
        server.state().withdrawals.add(new JSONObject().put("id", 2).put("user_id", 10001).put("money", "3.50")
                .put("status", 100).put("created_at", "2024-01-02 10:00:00"));
        CashWithdrawalRecordAct act = Robolectric.buildActivity(CashWithdrawalRecordAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_cash_withdrawal);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> rows.getCount() == 2);
        View newest = rows.getView(0, null, list), older = rows.getView(1, null, list);
        // The amount is shown after a ¥ sign and a space, as sent.
        assertEquals("¥ 3.50", text(newest, R.id.tv_number));
        assertEquals("审核中", text(newest, R.id.tv_state));
        assertEquals("已完成", text(older, R.id.tv_state));

        TestSupport.pullUp(list);     // page 2 is empty: the load ends and the rows stay in sight
        // Right after the pull the list reports a load in progress; the empty reply must then
        // clear that flag.
        assertTrue(TestSupport.loadingMore(list));
        TestSupport.waitFor(() -> !TestSupport.loadingMore(list));
        assertEquals(2, rows.getCount());
        // The empty page leaves both rows in place and the list visible.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void pagesDeliveredOffTheMainThreadReachTheListOnIt() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        server.state().withdrawals.add(new JSONObject().put("id", 1).put("user_id", 10001).put("money", "5.00")
                .put("status", 100).put("created_at", "2024-01-01 10:00:00"));
        CashWithdrawalRecordAct act = Robolectric.buildActivity(CashWithdrawalRecordAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_cash_withdrawal);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> rows.getCount() == 1);
        // One parsed record serves every call: refresh replaces the rows with two copies and load
        // appends one, so the count goes 1, 2, 3.
        CashWithdrawalRecordEntity record = new CashWithdrawalRecordEntity();
        record.fromJson("{\"money\":\"4.00\",\"status\":100,\"created_at\":\"2024-01-02 10:00:00\"}");
        // callOffMainThread runs the callback away from the main thread; waitFor then polls until
        // the rows have reached the adapter.
        TestSupport.callOffMainThread(() -> act.onRefreshList(new ArrayList<>(Arrays.asList(record, record))), list);
        TestSupport.waitFor(() -> rows.getCount() == 2);
        TestSupport.callOffMainThread(() -> act.onLoadList(new ArrayList<>(Arrays.asList(record))), list);
        TestSupport.waitFor(() -> rows.getCount() == 3);
    }
}
