/*
 * Turns a list of items into ViewPager pages. setData copies the list and notifies the pager.
 * instantiateItem asks the subclass's getPageView for each page, adds the view to the container
 * and returns that view as the page's key, and destroyItem removes it again. Each page forwards
 * touch down, touch up and click to the single OnPageTouchListener, which is read when the event
 * fires, so it can be set or replaced after pages exist.
 */
package com.melterio.app.zhuawawa.common.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerView, one per item of setData. Touching a page reports onPageDown and, when the
 * finger lifts, onPageUp (HomeAct stops and restarts the auto scroll with them); a tap reports
 * onPageClick with the page's item.
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {

    public interface OnPageTouchListener<T> {
        void onPageClick(int position, T item);

        void onPageDown();

        void onPageUp();
    }

    protected Context mContext;
    /**
     * The adapter's own copy of the items, so changes to the caller's list reach the pager only
     * through another setData call.
     */
    private final ArrayList<T> mDatas = new ArrayList<>();
    private OnPageTouchListener<T> mOnPageTouchListener;

    public BannerBaseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> listener) {
        mOnPageTouchListener = listener;
    }

    /** the page's view for one item */
    protected abstract View getPageView(ViewGroup container, T item);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
     * since the adapter keeps no item-to-page mapping.
     */
    @Override
    public int getItemPosition(Object object) {
        // pages are rebuilt after setData
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position comes from the pager and is below getCount(); both it and item are captured for
        // the click callback.
        final T item = mDatas.get(position);
        View view = getPageView(container, item);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnPageTouchListener != null) {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        mOnPageTouchListener.onPageDown();
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // ACTION_CANCEL also counts as an up, for example when the pager takes the
                        // gesture for a swipe, so each onPageDown gets a matching onPageUp.
                        mOnPageTouchListener.onPageUp();
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener below can still fire.
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageTouchListener != null) {
                    mOnPageTouchListener.onPageClick(position, item);
                }
            }
        });
        // The view must be added here; isViewFromObject then matches it to the returned object by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
