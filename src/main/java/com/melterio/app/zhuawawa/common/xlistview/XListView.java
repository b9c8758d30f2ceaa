package com.melterio.app.zhuawawa.common.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with pull-down refresh and pull-up load-more (see PullLoadController). The refresh
 * header is its first header row and the load-more footer its last row; neither can be clicked
 * and getAdapter().getItem() gives null for them. It starts as Mode.DISABLED.
 */
public class XListView extends ListView {

    public enum Mode {
        /** no pull-down refresh and no load-more */
        DISABLED,
        /** pull-down refresh and load-more */
        BOTH
    }

    private final PullLoadController mPull;
    private boolean mFooterAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPull = new PullLoadController(this);
        addHeaderView(mPull.getHeaderView(), null, false);
        super.setOnScrollListener(mPull);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mPull.getFooterView(), null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mPull.setOnScrollListener(l);
    }

    public void setMode(Mode mode) {
        mPull.setEnabled(mode == Mode.BOTH);
    }

    public void setXListViewListener(OnRefreshListener listener) {
        mPull.setListener(listener);
    }

    /** stops a running refresh or load-more */
    public void onRefreshComplete() {
        mPull.complete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPull.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
