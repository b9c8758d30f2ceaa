/*
 * Shows a list screen, titled with the ranking heading and a back icon, whose rows come from a
 * string list handed to ExchangeRecordAdapter. The class returns its layout id to the base
 * activity and builds the list contents in initView.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.pulltorefreshview.PullToRefreshView;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ExchangeRecordAdapter;

import java.util.ArrayList;

public class ExchangeRecordAct extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.xlv_record)
    XListView xlvRecord;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @Bind(R.id.layout)
    RelativeLayout layout;

    private ArrayList<String> mDatas;
    private ExchangeRecordAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("排行榜", R.drawable.ic_back);
        // Builds twenty entries, "消息0" through "消息19", before the adapter is created, so they are
        // present when the adapter is first attached.
        mDatas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            mDatas.add("消息" + i);
        }
        adapter=new ExchangeRecordAdapter(this,mDatas);
        xlvRecord.setAdapter(adapter);
    }

}
