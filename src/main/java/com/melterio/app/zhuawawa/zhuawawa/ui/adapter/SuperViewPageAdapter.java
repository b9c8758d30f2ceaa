/*
 * Supplies ViewPager pages from a list of TabStripEntity objects. Each entry's prebuilt fragment
 * goes to FragmentStatePagerAdapter, and its tab title comes from either a literal string or a
 * string resource id. getItemPosition always answers POSITION_NONE, so notifyDataSetChanged makes
 * the pager rebuild every page. destroyItem skips position 0, so the first page is never handed to
 * the parent for removal.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.TabStripEntity;

import java.util.ArrayList;

public class SuperViewPageAdapter extends FragmentStatePagerAdapter {

    /**
     * The list passed to the constructor replaces this empty default, so the adapter reads the
     * caller's list directly rather than a copy it owns.
     */
    private ArrayList<TabStripEntity> mlist = new ArrayList<>();

    public SuperViewPageAdapter(FragmentManager fm, ArrayList<TabStripEntity> list) {
        super(fm);
        mlist = list;
    }

    @Override
    public BaseFragment getItem(int position) {
        return mlist.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty strTitle wins; otherwise title is used as a string resource id. For example,
        // strTitle "" with title R.string.x yields that resource's text.
        return TextUtils.isEmpty(mlist.get(position).strTitle) ? AppApplication.getStringById(mlist.get(position).title) : mlist.get(position).strTitle;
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Position 0 bypasses the parent's removal, so the first tab's fragment stays in place
        // when the pager scrolls away from it.
        if (position != 0)
            super.destroyItem(container, position, object);
    }
}
