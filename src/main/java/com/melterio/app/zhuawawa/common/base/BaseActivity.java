/*
 * Base for the app's screens. onCreate sets the subclass's layout, binds ButterKnife views and
 * only then calls initView, so bound fields are ready there. onDestroy removes the activity from
 * ActivityTaskManager, where setActivityName registers it. The other methods are helpers for a
 * common title bar, a translucent status bar with a top padding or margin equal to the status-bar
 * height, a connectivity check, one reused loading dialog, and starting activities with optional
 * extras.
 */
package com.melterio.app.zhuawawa.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.LoadingDialog;
import com.melterio.app.zhuawawa.zhuawawa.ActivityTaskManager;

/**
 * @title com.melterio.app.zhuawawa.common.base.BaseActivity
 * @describe activity基类 封装了很多设置方法和公用的方法
 */
public abstract class BaseActivity extends FragmentActivity {
    /** LoadingDialog */
    private LoadingDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the views up in the content view.
        setContentView(provideContentViewId());
        // 子类在initView里直接使用@Bind的控件
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs for every destroyed subclass, whether or not setActivityName registered it.
        ActivityTaskManager.getInstance().removeActivity(this);
    }

    /**
     * 布局id
     */
    protected abstract int provideContentViewId();

    /**
     * 初始化控件, 在ButterKnife.bind之后调用
     */
    protected abstract void initView();

    /**
     * 设置标题和返回键 在有标题头的通用界面需要调用
     *
     * @param title    标题, null时不改变
     * @param backIcon 返回键图标
     */
    protected void setHead(String title, int backIcon) {
        // Each of the three views is optional, so a layout without a title bar or back button just
        // skips the missing parts.
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        if (titleTv != null && title != null) {
            titleTv.setText(title);
        }
        ImageView returnImg = (ImageView) findViewById(R.id.return_img);
        if (returnImg != null) {
            returnImg.setImageResource(backIcon);
        }
        View returnRl = findViewById(R.id.return_rl);
        if (returnRl != null) {
            returnRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 沉浸式状态栏: 状态栏透明, 给viewId对应的控件加上状态栏高度的顶部内边距
     */
    protected void setImmersionStatus(int viewId) {
        // With false, KitKat and later get the system's translucent status flag, so content draws
        // under the status bar; the padding then moves the view's content below the bar.
        translucentStatusBar(this, false);
        View view = findViewById(viewId);
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getTitleHeight(this),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 内容延伸到状态栏下面
     *
     * @param hideStatusBarBackground true时状态栏完全透明, false时保留系统的半透明背景
     */
    protected void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // A fully transparent bar needs Lollipop's setStatusBarColor. The translucent flag is
        // cleared because it would draw its own tinted background, and the layout flags let
        // content extend under the bar.
        if (hideStatusBarBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on this is the fallback for both arguments; older versions are left
            // unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 在ActivityTaskManager里以name登记当前activity
     */
    protected void setActivityName(String name) {
        ActivityTaskManager.getInstance().putActivity(name, this);
    }

    /**
     * 设置控件的顶部外边距
     */
    protected void setMargins(View v, int top) {
        // Only views whose parent supplies margin layout params can take a margin, and other views
        // are skipped; requestLayout applies the new margin.
        if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(p.leftMargin, top, p.rightMargin, p.bottomMargin);
            v.requestLayout();
        }
    }

    /**
     * 顶部外边距设为状态栏高度
     */
    protected void setMargins(View v) {
        setMargins(v, getTitleHeight(this));
    }

    /**
     * 状态栏高度, 取不到时为0
     */
    protected int getTitleHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when it
        // is not found, hence the check.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 网络是否连接
     */
    protected boolean WangLuo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 关闭loading dialog
     */
    public void closeDlg() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismissDialog();
        }
    }

    /**
     * 创建loading dialog
     */
    public void createDlg() {
        // Nothing is shown for a finishing activity. One LoadingDialog is created lazily and
        // reused, and a call while it is already showing does nothing.
        if (!isFinishing()) {
            if (mLoadDialog == null) {
                mLoadDialog = new LoadingDialog(this);
            }
            if (!mLoadDialog.isShowing()) {
                mLoadDialog.showDialog();
            }
        }
    }

    /**
     * 启动新的Activity
     *
     * @param cla
     */
    protected void startIntent(final Class<?> cla) {
        startIntent(cla, null);
    }

    /**
     * 启动有附加内容的新的Activity
     *
     * @param cla
     * @param bundle 可以为null
     */
    protected void startIntent(final Class<?> cla, final Bundle bundle) {
        // Extras are added only for a non-null bundle; otherwise the activity starts with a plain
        // explicit intent.
        Intent intent = new Intent(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
