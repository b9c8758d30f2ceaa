/*
 * Shows the consumption leaderboard and the current user's own row. initView reads the current
 * user and prepares a hidden list with refresh and load-more disabled, then asks RankingPresenter
 * for data. The presenter answers through onRefreshList, getRankingRecharge or onError.
 * onRefreshList numbers the entries, copies the user's entry into the header views, refills mList
 * (the list shared with the adapter) and reveals it. The tv_convertibility button opens
 * LastTimeRankingAct.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.RankingPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.RankingConsumptionAdapter;

import java.util.ArrayList;

/**
 * 消费排行
 */
public class RankingAct extends BaseActivity implements RankingContract.View,View.OnClickListener {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.xlv_news)
    XListView xlvNews;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.tv_convertibility)
    TextView tv_convertibility;
    @Bind(R.id.tv_prize_one)
    TextView tvPrizeOne;
    @Bind(R.id.tv_username_one)
    TextView tvUsernameOne;
    @Bind(R.id.tv_user_id_one)
    TextView tvUserIdOne;
    @Bind(R.id.tv_name_one)
    TextView tvNameOne;
    private RankingConsumptionAdapter adapter;
    /**
     * The presenter is created with this view at field initialisation, so it can call back as soon
     * as initView requests data.
     */
    private RankingPresenter presenter = new RankingPresenter(this);
    /**
     * The activity owns this list and hands it to the adapter. It is cleared and refilled in place
     * and never replaced, so the adapter keeps seeing the current rows.
     */
    private ArrayList<RankingConsumptionEntity> mList = new ArrayList<>();
    private String uid;
    private String name;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView()
    {
        setImmersionStatus(R.id.layout);
        setHead("消费排行榜", R.drawable.ic_back);
        UserEntity entity = UserEntity.getCurUser();
        // uid is kept for matching entries in onRefreshList. The name stays in the header until a
        // ranking row for this user arrives.
        uid = entity.uid;
        name = entity.name;
        tvUsernameOne.setText(name);
        tv_convertibility.setOnClickListener(this);
        // The list stays hidden until the first successful result reaches onRefreshList.
        xlvNews.setVisibility(View.GONE);
        xlvNews.setMode(XListView.Mode.DISABLED);//禁用上拉加载、下拉刷新
        adapter = new RankingConsumptionAdapter(this, mList);
        xlvNews.setAdapter(adapter);
        xlvNews.setDividerHeight(1);
        // The request is issued last, after the adapter is attached, so that a reply can be shown.
        presenter.getRankingConsumption();
    }

    @Override
    public void startAct(Class<?> clz, Bundle bundle) {
        startIntent(clz, bundle);
    }

    @Override
    public void getRankingRecharge(HttpResponse response) {
        tips.setText(response.tips);
    }

    @Override
    public void onRefreshList(ArrayList<RankingConsumptionEntity> list)
    {
        for (int i = 0; i < list.size(); i++)
        {
            // Rank is the 1-based position in the order received, so index 0 becomes "1" and index
            // 4 becomes "5".
            list.get(i).grade = String.valueOf(i+1);
            // When the user's id matches, the header shows that rank, username, level and name; if
            // several entries match, the last one wins. If none match, the header keeps the name
            // set in initView and its other layout text.
            if (uid.equals(list.get(i).user_id)) {
                tvPrizeOne.setText(String.valueOf(i + 1));
                tvUsernameOne.setText(list.get(i).username);
                tvUserIdOne.setText(list.get(i).level);
                tvNameOne.setText(list.get(i).name);
            }
        }
        // clear plus addAll keeps the same list instance the adapter was given.
        mList.clear();
        mList.addAll(list);
        //刷新完成
        xlvNews.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        xlvNews.onRefreshComplete();
        xlvNews.setVisibility(View.VISIBLE);
        xlvNews.setMode(XListView.Mode.DISABLED);
    }

    @Override
    public void onError() {
        // A failed request hides the list, and the header keeps whatever it showed before.
        xlvNews.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_convertibility:
                startAct(LastTimeRankingAct.class,null);
                break;
        }
    }
}
