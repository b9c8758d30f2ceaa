/*
 * Opens CommodityAct and ExchangeRecordAct without a login and checks what they list. It covers
 * the goods grid's first item, the item click into IntegralInfoAct with its exchange button, and
 * the record list's rows.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommodityActTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsItsGoodsAndOpensTheExchangeInfo() {
        Activity act = Robolectric.buildActivity(CommodityAct.class).setup().get();
        AdapterView<?> grid = act.findViewById(R.id.xsv_commodity);
        // firstItem gives the position used both to render the item and to click it.
        int first = TestSupport.firstItem(grid);
        assertEquals("昵称0", text(grid.getAdapter().getView(first, null, grid), R.id.tv_dolls_item_name));
        // The click starts IntegralInfoAct, which is opened from the next started intent.
        grid.performItemClick(null, first, 0);

        Activity info = Robolectric.buildActivity(IntegralInfoAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The info screen's title comes from the exchange_info string resource.
        assertEquals(info.getString(R.string.exchange_info), text(info.getWindow().getDecorView(), R.id.title_tv));
        info.findViewById(R.id.bt_exchange).performClick();
        // The exchange button answers with a dialog rather than a new screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exchangeRecordListsItsRows() {
        Activity act = Robolectric.buildActivity(ExchangeRecordAct.class).setup().get();
        AdapterView<?> list = act.findViewById(R.id.xlv_record);
        assertEquals("排行榜", text(act.getWindow().getDecorView(), R.id.title_tv));
        assertEquals(22, list.getAdapter().getCount());     // twenty rows between header and footer
        // Position 1 is the first row after the header, and getItem returns its plain string.
        assertEquals("消息0", list.getAdapter().getItem(1));
    }
}
