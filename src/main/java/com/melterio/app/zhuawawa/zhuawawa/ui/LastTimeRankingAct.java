/*
 * Shows last week's consumption ranking and highlights the current user's own entry. initView
 * takes the uid and name from the current user and sets up an empty, hidden list. It then asks the
 * presenter once for the ranking. The presenter replies through onRefreshList, which numbers the
 * entries, fills the user's own row on a uid match and fills the adapter's list. onError hides the
 * list.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingLastContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.RankingLastPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.RankingConsumptionAdapter;

import java.util.ArrayList;

public class LastTimeRankingAct extends BaseActivity implements RankingLastContract.View {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_prize)
    TextView tvPrize;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.xlv_news)
    XListView xlvNews;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tv_prize_one)
    TextView tvPrizeOne;
    @Bind(R.id.tv_username_one)
    TextView tvUsernameOne;
    @Bind(R.id.tv_user_id_one)
    TextView tvUserIdOne;
    @Bind(R.id.tv_name_one)
    TextView tvNameOne;
    private RankingConsumptionAdapter adapter;
    private RankingLastPresenter presenter = new RankingLastPresenter(this);
    private ArrayList<RankingConsumptionEntity> mList = new ArrayList<RankingConsumptionEntity>();
    /**
     * Compared with each entry's user_id to find the user's own row.
     */
    private String uid;
    private String name;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_last_time_ranking;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("上周消费排行榜", R.drawable.ic_back);
        // The name is shown in the own-row before any data arrives, so it stays visible if the
        // user is absent from the ranking.
        UserEntity user = UserEntity.getCurUser();
        uid = user.uid;
        name = user.name;
        tvUsernameOne.setText(name);
        xlvNews.setVisibility(View.GONE);
        // The list stays hidden and without pull gestures until the first result arrives.
        xlvNews.setMode(XListView.Mode.DISABLED);
        adapter = new RankingConsumptionAdapter(this, mList);
        xlvNews.setAdapter(adapter);
        xlvNews.setDividerHeight(1);
        // Fetched once here; nothing else in this screen requests it again.
        presenter.getRankingConsumption();
    }

    @Override
    public void startAct(Class<?> clazz, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public void onRefreshList(ArrayList<RankingConsumptionEntity> list) {

        // Grades follow list order, so the server's order decides rank. For three entries with the
        // user at index 2, the grades become "1", "2" and "3", and tvPrizeOne shows "3". When no
        // user_id matches, the own-row fields keep their earlier text.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).grade = String.valueOf(i + 1);
            if (uid.equals(list.get(i).user_id)) {
                tvPrizeOne.setText(String.valueOf(i + 1));
                tvUsernameOne.setText(list.get(i).username);
                tvUserIdOne.setText(list.get(i).level);
                tvNameOne.setText(list.get(i).name);
            }
        }
        // Replaces rather than appends, since the whole ranking arrives at once.
        mList.clear();
        mList.addAll(list);
        xlvNews.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        xlvNews.onRefreshComplete();
        xlvNews.setVisibility(View.VISIBLE);
        // Pull gestures stay off; the ranking has no refresh or paging.
        xlvNews.setMode(XListView.Mode.DISABLED);
    }

    @Override
    public void onError() {
        xlvNews.setVisibility(View.GONE);
    }

}
