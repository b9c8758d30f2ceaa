/*
 * Base fragment that builds its root view through three subclass hooks, initView, setView and
 * setListener, always called in that order. By default it keeps that view across onCreateView
 * calls. It stores the context from onAttach and a flag for whether the fragment is resumed. It
 * also offers a lazily created loading dialog, a title setter that works on the host activity,
 * activity-launch helpers and text setters that check for null.
 */
package com.melterio.app.zhuawawa.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.LoadingDialog;

/**
 * @title com.melterio.app.zhuawawa.common.base.BaseFragment
 * @describe fragment基类 封装了很多设置方法和公用的方法
 */
public abstract class BaseFragment extends Fragment {
    /** the reference of the context */
    protected Context mContext = null;
    /** whether the fragment is currently resumed */
    protected boolean isAppear = false;
    /** root MainView */
    private View rootView;
    /** LoadingDialog */
    private LoadingDialog mLoadDialog;
    /** rebuild the root view every time instead of caching it */
    private boolean isContainer = false;

    /**
     * Stores the context that startIntent uses to build Intents; mContext stays null until the
     * fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View curView = null;
        // isContainer is read on each call, so setIsContainer affects only views created after it
        // is called. When it is set, the view is inflated and wired again every time; otherwise
        // the first view is kept and reused.
        if (isContainer) {
            // this is container fragment, rootView need change every time.
            rootView = initView(inflater, container, savedInstanceState);
            // set View
            setView();
            // set Listener
            setListener();
            curView = rootView;
        } else {
            // this only one fragement is exist in the used view
            if (rootView == null) {
                rootView = initView(inflater, container, savedInstanceState);
                // set View
                setView();
                // set Listener
                setListener();
            }
            // A reused view can still be attached to the container from the previous creation. It
            // is detached first because Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            curView = rootView != null ? rootView : super.onCreateView(inflater, container, savedInstanceState);
        }
        return curView;
    }

    /**
     * Must return the fragment's root view. setView and setListener run only after this, so they
     * can look up views inside it.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setView();

    protected abstract void setListener();

    /**
     * isAppear is false from onPause until the next onResume, so subclasses can check whether the
     * fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        isAppear = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isAppear = true;
    }


    /**
     * 关闭loading dialog
     */
    public void closeDlg() {
        if (mLoadDialog != null && !isRemoving()) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismissDialog();
            }
        }
    }

    /**
     * 创建loading dialog
     */
    public void createDlg() {
        // One dialog is created with the host activity and then reused, so closeDlg dismisses the
        // same instance. The isShowing check keeps repeated createDlg calls from showing it twice,
        // and nothing is shown while the fragment is being removed.
        if (!isRemoving()) {
            if (mLoadDialog == null) {
                mLoadDialog = new LoadingDialog(getActivity());
            }
            if (!mLoadDialog.isShowing()) {
                mLoadDialog.showDialog();
            }
        }
    }

    /**
     * 设置标题 在有标题头的通用界面需要调用
     * @param title 标题
     */
    public void setHead(String title) {
        // Looks up R.id.title_tv in the host activity's layout, not in the fragment's own view. If
        // the activity or that view is missing, the exception is caught and printed and the title
        // stays as it was. A null title also leaves the text unchanged.
        try {
            TextView text_title = (TextView) getActivity().findViewById(R.id.title_tv);
            if (title != null) {
                text_title.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置是否每次都重新创建根视图
     * @param is
     */
    protected void setIsContainer(boolean is) {
        isContainer = is;
    }

    /**
     * 启动新的Activity
     *
     * @param cla
     */
    protected void startIntent(final Class<?> cla) {
        // Builds the Intent from the context stored in onAttach and launches it through the
        // fragment, so the fragment must be attached.
        Intent intent = new Intent(mContext, cla);
        startActivity(intent);
    }

    /**
     * 启动有附加内容的新的Activity
     *
     * @param cla
     * @param bundle
     */
    protected void startIntent(final Class<?> cla, final Bundle bundle) {
        Intent intent = new Intent(mContext, cla);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    /**
     * 为textUI设置数据，判空
     * @param tv
     * @param content
     */
    protected void setText(TextView tv, String content, boolean hideIfNull) {
        // Empty or null content leaves the current text in place and hides the view only when
        // hideIfNull is set. A non-empty value sets the text but never makes a hidden view visible
        // again.
        if (tv != null) {
            if (TextUtils.isEmpty(content)) {
                if (hideIfNull) {
                    tv.setVisibility(View.GONE);
                }
            } else {
                tv.setText(content);
            }
        }
    }

    protected void setText(TextView tv, int content, boolean hideIfNull) {
        if (tv != null) {
            // String.valueOf of an int is never empty (0 gives "0"), so this overload always sets
            // the text and never hides the view.
            String cc = String.valueOf(content);
            if (TextUtils.isEmpty(cc)) {
                if (hideIfNull) {
                    tv.setVisibility(View.GONE);
                }
            } else {
                tv.setText(cc);
            }
        }
    }

    /**
     * The two-argument overloads pass hideIfNull as false, so they never hide the view.
     */
    protected void setText(TextView tv, String content) {
        setText(tv, content, false);
    }

    protected void setText(TextView tv, int content) {
        setText(tv, content, false);
    }

}
