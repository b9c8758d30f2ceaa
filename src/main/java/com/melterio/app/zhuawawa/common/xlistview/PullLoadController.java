package com.melterio.app.zhuawawa.common.xlistview;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;

/**
 * The pull logic shared by XListView and the gridview lists. It owns the refresh header and the
 * load-more footer that the list puts at its top and bottom:
 * - dragging down while the list is at its top opens the header; let go past its full height and
 *   the header stays open and OnRefreshListener.onRefresh() is called;
 * - dragging up while the footer is in sight, or a scroll that settles at the end, calls
 *   OnRefreshListener.onLoadMore();
 * - complete() closes both, and only then can the next refresh or load start.
 * Nothing happens while it is disabled (Mode.DISABLED of the lists).
 */
public class PullLoadController implements AbsListView.OnScrollListener {
    /** the header opens at 1/1.8 of the finger's travel */
    private static final float PULL_RATIO = 1.8f;

    private final AbsListView mList;
    private final View mHeader;
    private final View mHeaderContent;
    private final View mHeaderProgress;
    private final TextView mHeaderHint;
    private final View mFooter;
    private final View mFooterContent;
    private final View mFooterProgress;
    private final TextView mFooterHint;
    private final int mRefreshHeight;

    private OnRefreshListener mListener;
    private AbsListView.OnScrollListener mScrollListener;
    private boolean mEnabled;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mLastY = -1;
    private int mScrollState = SCROLL_STATE_IDLE;

    public PullLoadController(AbsListView list) {
        mList = list;
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        mHeader = inflater.inflate(R.layout.view_xlistview_header, null);
        mHeaderContent = mHeader.findViewById(R.id.xlistview_header_content);
        mHeaderProgress = mHeader.findViewById(R.id.xlistview_header_progress);
        mHeaderHint = (TextView) mHeader.findViewById(R.id.xlistview_header_hint);
        mFooter = inflater.inflate(R.layout.view_xlistview_footer, null);
        mFooterContent = mFooter.findViewById(R.id.xlistview_footer_content);
        mFooterProgress = mFooter.findViewById(R.id.xlistview_footer_progress);
        mFooterHint = (TextView) mFooter.findViewById(R.id.xlistview_footer_hint);
        mRefreshHeight = list.getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        setEnabled(false);
    }

    public View getHeaderView() {
        return mHeader;
    }

    public View getFooterView() {
        return mFooter;
    }

    public void setListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** the list's own OnScrollListener, still told of every scroll */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    /** pull both ways (true) or not at all; the footer shows only while enabled */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        mFooterContent.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** ends a running refresh or load: the header closes and the footer shows its hint again */
    public void complete() {
        mRefreshing = false;
        mLoading = false;
        setHeaderHeight(0);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderProgress.setVisibility(View.GONE);
        mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        mFooterProgress.setVisibility(View.GONE);
    }

    /** called by the list with every touch event before its own handling */
    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (!mEnabled || mRefreshing || mLoading) {
                    break;
                }
                int height = getHeaderHeight();
                if (height > 0 || (dy > 0 && isAtTop())) {
                    setHeaderHeight(height + (int) (dy / PULL_RATIO));
                    mHeaderHint.setText(getHeaderHeight() >= mRefreshHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                } else if (dy < 0 && isAtEnd()) {
                    startLoad();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mRefreshing) {
                    if (mEnabled && !mLoading && getHeaderHeight() >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // a scroll or fling of the user that comes to rest with the footer in sight loads more
        if (scrollState == SCROLL_STATE_IDLE && mScrollState != SCROLL_STATE_IDLE
                && mEnabled && !mRefreshing && !mLoading && isAtEnd()) {
            startLoad();
        }
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        mHeaderProgress.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoad() {
        mLoading = true;
        mFooterHint.setText(R.string.xlistview_footer_hint_loading);
        mFooterProgress.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private boolean isAtTop() {
        if (mList.getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = mList.getChildAt(0);
        return first == null || first.getTop() >= mList.getPaddingTop();
    }

    private boolean isAtEnd() {
        int count = mList.getCount();
        return count > 0 && mList.getLastVisiblePosition() >= count - 1;
    }

    private int getHeaderHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }
}
