/*
 * Checks that the task screen fills its list with twelve rows and that the last row, at index 11,
 * reads +11.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskActTest {

    @Test
    public void showsTheTaskRows() {
        TaskAct act = Robolectric.buildActivity(TaskAct.class).setup().get();
        ListView list = act.findViewById(R.id.list_active);
        ListAdapter rows = list.getAdapter();
        assertEquals(12, rows.getCount());
        // Passing a null convertView makes the adapter build the row fresh, so the text read is
        // what it binds for position 11.
        assertEquals("+11", ((TextView) rows.getView(11, null, list).findViewById(R.id.tv_active)).getText().toString());
    }
}
