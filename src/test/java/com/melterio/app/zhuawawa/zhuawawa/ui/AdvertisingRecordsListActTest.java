/*
 * Seeds eleven ad-reward coin records and checks that AdvertisingRecordsListAct shows them ten to
 * a page, newest first. A pull up then fetches only the eleventh, and none of the seed's other
 * coin records.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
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
public class AdvertisingRecordsListActTest {

    @Test
    public void pagesOnlyTheAdRewards() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        // Type 104 is the reward type; eleven records fill a first page of ten and leave one for
        // page 2, with remarks numbered by i.
        for (int i = 1; i <= 11; i++) {
            server.state().coinRecords.add(new JSONObject().put("id", 500 + i).put("user_id", 10001).put("type", 104)
                    .put("number", 5).put("type_tips", "+5").put("remark", "观看广告" + i).put("created_at", "2024-01-01 10:00:00"));
        }
        AdvertisingRecordsListAct act = Robolectric.buildActivity(AdvertisingRecordsListAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_advertising);
        // The list wraps its adapter in header and footer views, so the wrapped adapter is used to
        // count records only.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Ten rows, not eleven, shows the first request is limited to one page.
        TestSupport.waitFor(() -> rows.getCount() == 10);
        View newest = rows.getView(0, null, list);
        // The record added last, with the highest id, is row 0.
        assertEquals("观看广告11", ((TextView) newest.findViewById(R.id.remark)).getText().toString());
        assertEquals("+5", ((TextView) newest.findViewById(R.id.type_tips)).getText().toString());

        TestSupport.pullUp(list);
        TestSupport.waitFor(() -> rows.getCount() == 11);    // the seed's other diamond records stay out
    }
}
