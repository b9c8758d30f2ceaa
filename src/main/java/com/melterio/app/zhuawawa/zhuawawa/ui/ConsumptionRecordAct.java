/*
 * Shows a two-tab screen that pairs a tab strip with a ViewPager, with one DetailedFragment per
 * tab. initView styles the strip. setTab then builds a fragment for each title and wraps the
 * fragment and title in a MuppetEntity appended to mlist. It hands mlist to the page adapter and
 * finally attaches the strip to the pager.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.zhuawawa.entity.MuppetEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ConsumptionRecordPageAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.DetailedFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ConsumptionRecordAct extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.pts_menu)
    PagerSlidingTabStrip ptsMenu;
    @Bind(R.id.pager_muppet)
    ViewPager pagerMuppet;
    @Bind(R.id.layout)
    RelativeLayout layout;

    /**
     * pagerTitle and typeSign are parallel arrays: index i gives a tab's label and the type passed
     * to its fragment. Both need the same length, because setTab counts by pagerTitle but indexes
     * typeSign with the same i.
     */
    private String[] pagerTitle = { "钻石明细","积分明细" };
    private String[] typeSign =  { "zuanshi","jifen" };
    private ConsumptionRecordPageAdapter consumptionRecordAdapter;
    /**
     * The page adapter receives this same list. Entries are only appended, never removed.
     */
    private ArrayList<MuppetEntity> mlist = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consumption_record;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("", R.drawable.ic_back);
        setTabMenu();
    }

    private void setTabMenu(){
        // Styles the strip before any tab exists; the tabs themselves come from the pager once
        // setTab attaches it.
        ptsMenu.setTabPaddingLeftRight(CommonUtils.dip2px(0));
        ptsMenu.setIndicatorColorResource(R.color.white);
        ptsMenu.setIndicatorHeight(CommonUtils.dip2px(80));
        ptsMenu.setUnderlineColorResource(R.color.transparent);
        ptsMenu.setUnderlineHeight(0);
        ptsMenu.setDividerColorResource(R.color.transparent);
        ptsMenu.setDividerPadding(CommonUtils.dip2px(0));
        ptsMenu.setTextColorResource(R.color.white);
        ptsMenu.setTabTextSelectColorResource(R.color.violet);
        ptsMenu.setTabBackground(R.color.white_transparent);
        ptsMenu.setShouldExpand(true);
        ptsMenu.setTextAlignment(false);
        ptsMenu.setTextSize(14);
        ptsMenu.setTypeface(null,Typeface.NORMAL);
        ptsMenu.setTabTopPadding(CommonUtils.dip2px(6));
        setTab();
    }

    /**
     * Calling this a second time would append two more entries to mlist and give four pages, since
     * the list is never cleared.
     */
    public void setTab(){
        int len = pagerTitle.length;
        for (int i = 0; i < len; i++) {
            DetailedFragment fragment = DetailedFragment.newInstance(typeSign[i]);
            setTabFragment(fragment, pagerTitle[i]);
        }
        consumptionRecordAdapter = new ConsumptionRecordPageAdapter(getSupportFragmentManager(),mlist);
        pagerMuppet.setAdapter(consumptionRecordAdapter);
        consumptionRecordAdapter.notifyDataSetChanged();
        // Attached last, after the pager has an adapter holding every entry, so the strip is
        // linked to the full set of pages.
        ptsMenu.setViewPager(pagerMuppet);
    }

    private void setTabFragment(BaseFragment fragment,String title) {
        MuppetEntity secTab = new MuppetEntity();
        secTab.fragment = fragment;
        secTab.strTitle = title;
        mlist.add(secTab);
    }
}
