package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melterio.app.zhuawawa.R;

import java.util.ArrayList;

/**
 * Shows either its content (the children it was inflated with) or one of the loading, empty,
 * error and no-network views, which are inflated on first use. The no-network view's retry view,
 * id msv_no_network_retry_view, calls the listener of setOnRetryClickListener.
 */
public class MultipleStatusView extends RelativeLayout {
    private final ArrayList<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mNoNetworkView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public void showContent() {
        for (View view : mContentViews) {
            view.setVisibility(VISIBLE);
        }
        showOnly(null);
    }

    public void showLoading() {
        mLoadingView = showState(mLoadingView, R.layout.view_msv_loading);
    }

    public void showEmpty() {
        mEmptyView = showState(mEmptyView, R.layout.view_msv_empty);
    }

    public void showError() {
        mErrorView = showState(mErrorView, R.layout.view_msv_error);
    }

    public void showNoNetwork() {
        mNoNetworkView = showState(mNoNetworkView, R.layout.view_msv_no_network);
        mNoNetworkView.findViewById(R.id.msv_no_network_retry_view).setOnClickListener(mOnRetryClickListener);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mOnRetryClickListener = listener;
        if (mNoNetworkView != null) {
            mNoNetworkView.findViewById(R.id.msv_no_network_retry_view).setOnClickListener(listener);
        }
    }

    /** hides the content and every other state view; inflates the state view if it is new */
    private View showState(View view, int layoutId) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(view);
        }
        for (View content : mContentViews) {
            content.setVisibility(GONE);
        }
        showOnly(view);
        return view;
    }

    private void showOnly(View shown) {
        for (View view : new View[]{mLoadingView, mEmptyView, mErrorView, mNoNetworkView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }
}
