/*
 * Hosts the app's four main tabs, each showing a fragment in a shared frame, and handles a
 * double-press exit. initView makes the status bar translucent and builds the tabs. initTabHost
 * then pairs, by index, a tag, an icon, a label from R.array.tabs and a fragment class, and opens
 * the tab tagged "a". onKeyDown intercepts back: the first press shows a toast, and a second press
 * soon after finishes the activity.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.FindFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.HomeFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.MyFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.view.OpenHBFragment;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.TabFragmentHost;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.TabView;

public class MainAct extends BaseActivity {

    @Bind(R.id.fl_tabs_content)
    FrameLayout flTabsContent;
    @Bind(R.id.tabhost)
    TabFragmentHost tabhost;
    @Bind(R.id.layout)
    RelativeLayout layout;

    /**
     * Tab tags, used only to identify tabs; "a" is selected at startup.
     */
    private final String[] mTextTabs = {"a", "b", "c", "d"};
    /**
     * These arrays are indexed together with the labels from R.array.tabs. All must hold at least
     * as many entries as mTextTabs, or the loop goes out of range.
     */
    private final int[] mImageArray = {R.drawable.selector_tab_home, R.drawable.selector_tab_hb,
            R.drawable.selector_tab_find, R.drawable.selector_tab_my};
    private final Class[] mFragmentArray = {HomeFragment.class, OpenHBFragment.class,
            FindFragment.class, MyFragment.class};

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        StatusBarUtil.setTranslucentForImageView(MainAct.this, 0, null);

        setActivityName(MainAct.class.getSimpleName());

        initTabHost();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void initTabHost() {
        String[] mTextArray = getResources().getStringArray(R.array.tabs);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // setup must run before any addTab, since it binds the host to the fragment manager and
        // the fl_tabs_content frame.
        tabhost.setup(this, mFragmentManager, R.id.fl_tabs_content);
        tabhost.getTabWidget().setDividerDrawable(null);

        for (int i = 0; i < mTextTabs.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(mTextTabs[i])
                    .setIndicator(new TabView(this, mImageArray[i], mTextArray[i]).getView());
            tabhost.addTab(tabSpec, mFragmentArray[i], null);
        }

        tabhost.setCurrentTabByTag("a");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses at 10000 ms and then 11500 ms are 1500 ms apart, so the second one
        // finishes. A press at 13000 ms instead would show the toast again and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // a second back press within 2 seconds closes the activity
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Notification.showToastMsg(R.string.toast_exit);
                mExitTime = System.currentTimeMillis();

            } else {
                finish();
            }
            // Returning true consumes back in both branches, so the default handling never also
            // closes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
