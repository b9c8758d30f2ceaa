/*
 * Shows a staggered grid of twenty placeholder entries built in the activity itself, and opens
 * IntegralInfoAct when any entry is tapped. initView sets the header and fills the grid; no data
 * is fetched.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.CommodityAdapter;

import java.util.ArrayList;

public class CommodityAct extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.xsv_commodity)
    XStaggerView xsvCommodity;
    @Bind(R.id.layout)
    RelativeLayout layout;

    private CommodityAdapter commodityAdapter;
    private ArrayList<String> mDatas;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_commodity;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("积分商城", R.drawable.ic_back);
        setCommodityList(20);
    }

    /**
     * Builds count strings suffixed 0 to count-1, so 20 gives suffixes 0 through 19. A count of 0
     * or less gives an empty grid. Each call replaces both the list and the adapter.
     */
    public void setCommodityList(int count) {
        mDatas = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mDatas.add("昵称" + i);
        }
        commodityAdapter = new CommodityAdapter(this, mDatas);
        xsvCommodity.setAdapter(commodityAdapter);
        // Pull gestures are disabled on the grid.
        xsvCommodity.setMode(XStaggerView.Mode.DISABLED);
        xsvCommodity.setOnItemClickListener(this);
        xsvCommodity.setXListViewListener(mOnLoadMoreListener);

    }

    /**
     * Both callbacks are empty, so the grid never loads more entries.
     */
    private OnRefreshListener mOnLoadMoreListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        startIntent(IntegralInfoAct.class);
    }
}
