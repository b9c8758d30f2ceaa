/*
 * Runs the address screens against the stub ApiServer: adding an address from the list, editing
 * the first row, and making a row the default before deleting it. TestSupport.loggedIn returns the
 * server whose state the tests read back. Each flow starts an AddressListAct, opens AddressAct
 * from the intent the list started, and then waits for a toast, a finishing activity or a list
 * size. The expected texts come from the server's seed, which holds one address at 北京市东城区长安街1号.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddressListActTest {

    /** The first address row, once shown (the pull header comes before it). */
    private static View firstRow(Activity act) {
        // Index 0 is the pull header, so the list needs more than one child before the first
        // address row exists; waitFor polls until the reply has filled it.
        ListView list = act.findViewById(R.id.xlv_address);
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        return list.getChildAt(1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    /**
     * Reads and removes the newest intent the application was asked to start; the tests pass it to
     * buildActivity to open the screen that a click launched.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void addsAnAddressWithThePickedArea() {
        ApiServer server = TestSupport.loggedIn();
        Activity list = Robolectric.buildActivity(AddressListAct.class).setup().get();
        list.findViewById(R.id.tv_add_address).performClick();
        Activity act = Robolectric.buildActivity(AddressAct.class, nextStarted()).setup().get();

        ((EditText) act.findViewById(R.id.et_name)).setText("小李");
        ((EditText) act.findViewById(R.id.et_phone)).setText("13700000000");
        ((EditText) act.findViewById(R.id.et_address)).setText("解放碑8号");
        // Saving before an area is picked is refused with a toast asking for the rest of the
        // details.
        act.findViewById(R.id.bt_storage).performClick();
        TestSupport.waitFor(() -> "请完善相关信息！！！".equals(TestSupport.latestToastText()));

        // The area picker opens as a dialog whose positive button accepts its preselected area,
        // 重庆市-重庆市-巴南区.
        act.findViewById(R.id.tv_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("重庆市-重庆市-巴南区", text(act, R.id.tv_address));
        shadowOf(Looper.getMainLooper()).idle();     // ButterKnife takes one click per frame
        act.findViewById(R.id.bt_storage).performClick();
        TestSupport.waitFor(act::isFinishing);
        assertEquals("地址上传成功！", TestSupport.latestToastText());
        List<JSONObject> all = server.state().addresses;
        // The new address is the last in the server's list, and its district holds only the last
        // part of the picked area.
        JSONObject added = all.get(all.size() - 1);
        assertEquals("小李 巴南区 解放碑8号", added.optString("consignee") + " " + added.optString("district")
                + " " + added.optString("address"));
    }

    @Test
    public void editsTheRowItOpens() {
        ApiServer server = TestSupport.loggedIn();
        Activity list = Robolectric.buildActivity(AddressListAct.class).setup().get();
        // The row's edit link passes that address to AddressAct, which shows the seeded area
        // before anything changes.
        firstRow(list).findViewById(R.id.tv_edit).performClick();
        Activity act = Robolectric.buildActivity(AddressAct.class, nextStarted()).setup().get();
        assertEquals("北京市-北京市-东城区", text(act, R.id.tv_address));

        ((EditText) act.findViewById(R.id.et_name)).setText("王 & 李");
        act.findViewById(R.id.bt_storage).performClick();
        TestSupport.waitFor(act::isFinishing);
        // The edit updates the seeded address in place, so index 0 holds the new name with the old
        // area and street.
        JSONObject a = server.state().addresses.get(0);
        assertEquals("王 & 李 东城区 长安街1号", a.optString("consignee") + " " + a.optString("district")
                + " " + a.optString("address"));
    }

    @Test
    public void setsTheDefaultThenDeletesIt() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        // A second, non-default address for the same user, appended after the seed so that it is
        // the newest.
        JSONObject second = new JSONObject("{\"id\":2,\"user_id\":10001,\"consignee\":\"小明\",\"phone\":\"13800000000\","
                + "\"province\":\"上海市\",\"city\":\"上海市\",\"district\":\"徐汇区\",\"address\":\"漕溪路2号\",\"is_default\":false}");
        server.state().addresses.add(second);
        Activity act = Robolectric.buildActivity(AddressListAct.class).setup().get();
        ListView list = act.findViewById(R.id.xlv_address);
        View row = firstRow(act);      // newest first
        assertEquals("详细地址：上海市徐汇区漕溪路2号", text(row, R.id.tv_address));

        // Position 1 is the first row after the header; the item click asks through a dialog
        // whether to make it the default, and confirm sends that.
        list.performItemClick(row, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> "设置成功!".equals(TestSupport.latestToastText()));
        assertTrue(second.optBoolean("is_default"));
        // Setting the default also stores the id under address_id and copies the joined address
        // onto the current user.
        assertEquals("2", AppApplication.get("address_id", null));
        assertEquals("上海市徐汇区漕溪路2号", AppApplication.getInstance().getCurUser().address);

        // tv_modify on the same row opens a delete confirmation; because the row is the default,
        // deleting it sets address_id to an empty string.
        row.findViewById(R.id.tv_modify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        // Only the seeded address is left on the server.
        assertEquals(1, server.state().addresses.size());
        assertEquals("", AppApplication.get("address_id", null));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);   // header, one row, footer
    }
}
