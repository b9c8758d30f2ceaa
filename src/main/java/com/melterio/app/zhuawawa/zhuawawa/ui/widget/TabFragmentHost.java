/*
 * Keeps a fragment per tab and switches them with fragment transactions on the given manager.
 * setup must run first to set the manager and container; addTab records each tab's class and
 * arguments. Tab changes reach onTabChanged, which builds transactions through doTabChanged only
 * while attached; onAttachedToWindow reconnects fragments the manager already holds by tag and
 * then applies the current tab.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * TabHost whose tabs are fragments, shown in the container given to setup. A tab's fragment is
 * added the first time its tab is chosen; switching tabs hides the old fragment and shows the new
 * one, so each fragment keeps its view (BaseFragment builds and binds its root view once).
 */
public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Tabs in the order added; doTabChanged finds a tab by matching its tag here.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is showing; null until the first change.
     */
    private TabInfo mLastTab;
    /**
     * While false, tab changes run no transactions; onAttachedToWindow applies the current tab
     * once attached.
     */
    private boolean mAttached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** the empty content of each tab: the fragments live in the container instead */
    private static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            return new View(mContext);
        }
    }

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** must come before addTab; containerId is the view that holds the tab fragments */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup looks up the tab widget and content frame by their ids, so they must exist
        // before it runs.
        ensureHierarchy(context);
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // The host listens to itself through the super method; the override below only stores a
        // caller's listener, so callers cannot displace the host.
        super.setOnTabChangedListener(this);
    }

    /** adds the tab widget and the (unused) tab content frame when the layout has none */
    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) != null) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TabWidget tw = new TabWidget(context);
        tw.setId(android.R.id.tabs);
        tw.setOrientation(TabWidget.HORIZONTAL);
        ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        FrameLayout fl = new FrameLayout(context);
        fl.setId(android.R.id.tabcontent);
        // A 0×0 frame with no weight takes no space; the fragments live in the given container.
        ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each tab, so each gets an empty view.
        tabSpec.setContent(new DummyTabFactory(mContext));
        // The TabInfo is recorded before the spec is added because adding a tab can fire
        // onTabChanged, whose lookup needs it.
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // fragments the manager kept (e.g. after the activity was recreated): only the current
        // tab's stays in sight
        for (TabInfo tab : mTabs) {
            // Reconnects a fragment the manager already holds under this tag, so no second copy is
            // added.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        mAttached = true;
        // The same transaction carries the hides above and the current tab's add or show, so they
        // commit together.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Running the transaction now puts the fragments in place during attachment.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        // The caller's listener hears every change, attached or not.
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        // The last tab with a matching tag wins; an unknown tag leaves newTab null, which hides
        // the old fragment and shows nothing.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        // Choosing the tab already shown changes nothing and returns ft as given, possibly null.
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Fragment.instantiate creates the class by name with the tab's arguments, so
                    // the class needs a public no-argument constructor.
                    newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }
}
