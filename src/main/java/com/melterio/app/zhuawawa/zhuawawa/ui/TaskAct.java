/*
 * Fills a list screen with placeholder rows. initView sets up the header and calls onOrdinary with
 * 12, which builds the row labels and hands them to an ActiveAdapter on the bound ListView.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ActiveAdapter;

import java.util.ArrayList;

public class TaskAct extends BaseActivity {

    @Bind(R.id.layout)
    RelativeLayout layout;

    @Bind(R.id.list_active)
    ListView listActive;
    private ArrayList<String> mDatas;
    private ActiveAdapter activeAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("", R.drawable.ic_back);
        onOrdinary(12);
    }

    /**
     * Each call replaces both the data list and the adapter. For size 3 the rows are "+0", "+1"
     * and "+2", and a size of zero or less gives an empty list.
     */
    public void onOrdinary(int size) {
        mDatas = new ArrayList<String>();
        for (int j = 0; j < size; j++) {
            mDatas.add("+" + j);
        }
        activeAdapter = new ActiveAdapter(this, mDatas);
        listActive.setAdapter(activeAdapter);
    }
}
