/*
 * Pages a ViewPager through a list of MuppetEntity items, each carrying a ready fragment and a
 * title. getItem returns the stored fragment rather than building one. getItemPosition answers
 * POSITION_NONE, so the pager drops and recreates every page on notifyDataSetChanged. destroyItem
 * holds the first page's fragment back from destruction.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.MuppetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:消费记录对应的Adapter
 */
public class ConsumptionRecordPageAdapter extends FragmentStatePagerAdapter {
    private List<MuppetEntity> mlist = new ArrayList<>();

    public ConsumptionRecordPageAdapter(FragmentManager fm, List<MuppetEntity> list) {
        super(fm);
        mlist = list;
    }

    /**
     * The list is stored by reference, and the pager is not notified here. notifyDataSetChanged
     * has to follow so the pager picks up the new pages.
     */
    public void setDateSource(List<MuppetEntity> list) {
        mlist = list;
    }

    @Override
    public BaseFragment getItem(int position) {
        return mlist.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty strTitle wins; an empty or null one falls back to title through
        // AppApplication.getStringById.
        return TextUtils.isEmpty(mlist.get(position).strTitle) ?
                AppApplication.getStringById(mlist.get(position).title) :
                mlist.get(position).strTitle;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * The isEmpty test comes before get(0), so an empty list does not throw. Destruction is
     * skipped only when the position is 0, the list is non-empty and object is its first fragment.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page at position 0 is not destroyed while it is still the first page, so its
        // fragment stays in place when swiped away; after setDateSource it gives way to the new one.
        if (position != 0 || mlist.isEmpty() || object != mlist.get(0).fragment)
            super.destroyItem(container, position, object);
    }
}
