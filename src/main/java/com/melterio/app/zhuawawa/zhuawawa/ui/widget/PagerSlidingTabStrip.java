/*
 * Draws a scrollable row of text tabs linked to a ViewPager. setViewPager builds one TextView per
 * page and registers a page listener; the listener's scroll callbacks store the position and
 * offset that onDraw uses to slide the indicator, and the selection callback restyles the tabs.
 * Setters for drawing-only properties just redraw, while those affecting text, padding or
 * background rerun updateTabStyles over every tab.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (titles from getPageTitle). A tap on a tab turns the
 * pager to it; the indicator under the tabs follows the pager's scroll and the selected tab's text
 * takes the selected colour. The indicator, the underline and the dividers are drawn under the
 * tabs, from the bottom edge up.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The only child of the scroll view; tab index always equals page position, which onDraw,
     * scrollToChild and addTab rely on.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    /**
     * Page the pager is scrolled from and the fraction (0 to 1) toward the next one; these move
     * the indicator, while mSelectedPosition only picks text colours.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mSelectedPosition;

    /**
     * ARGB values; an alpha of 0x1A makes the underline and dividers a faint tint.
     */
    private int mIndicatorColor = 0xFF666666;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF666666;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private int mDividerPadding;
    private int mTabPadding;
    private int mTabTopPadding;
    /** in sp */
    private int mTextSize = 12;
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;
    private int mTabBackgroundRes;
    private boolean mShouldExpand;
    private boolean mAlignStart;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower,
        // which lets expanded tabs share it; without setWillNotDraw(false) onDraw would not run
        // and no indicator would appear.
        setFillViewport(true);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(3);
        mUnderlineHeight = dp(1);
        mDividerPadding = dp(12);
        mTabPadding = dp(24);
        mDividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int dp) {
        // E.g. at density 1.5, dp(3) is 4.5, which rounds to 5 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** builds the tabs from the pager's adapter, which must be set already */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        // Tabs come from the adapter, so it must be attached to the pager before this call.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                View tab = mTabsContainer.getChildAt(position);
                // Scrolls by the same fraction of the current tab's width, e.g. a tab at left 300
                // and 120 wide with offset 0.5 scrolls to 360; the scroll view keeps the value
                // within its range.
                scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling stops, the strip snaps to the current tab's left edge, dropping
                // any fractional offset.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollToChild(mPager.getCurrentItem(), 0);
                }
            }
        });
        // Clearing first lets a repeated call rebuild the tabs instead of appending to them.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // Both positions start at the pager's page, so the indicator and colours are right before
        // any scroll event.
        mSelectedPosition = mCurrentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page fires the listener above, which moves the indicator and
                // recolours the tabs.
                mPager.setCurrentItem(position);
            }
        });
        mTabsContainer.addView(tab, position, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Zero width with weight 1 splits the container's width equally between tabs.
        return mShouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // 0 means no background was set, so tabs keep their own.
            if (mTabBackgroundRes != 0) {
                tab.setBackgroundResource(mTabBackgroundRes);
            }
            tab.setPadding(mTabPadding, mTabTopPadding, mTabPadding, 0);
            tab.setGravity(mAlignStart ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setTypeface(mTypeface, mTypefaceStyle);
            // Only the selected tab takes the selected colour; both colours start equal, so no
            // difference shows until one is set.
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
        }
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        View tab = mTabsContainer.getChildAt(position);
        // No tab exists for positions past the last tab or before setViewPager, and then nothing
        // scrolls.
        if (tab != null) {
            scrollTo(tab.getLeft() + offset, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Without tabs there is no current tab to place the indicator under.
        if (count == 0) {
            return;
        }
        int height = getHeight();
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages the indicator blends both edges by the offset: current 0–100, next 100–260
        // at offset 0.25 gives 25–140. The last tab has no next, so its offset is ignored.
        if (mCurrentOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = mCurrentOffset * next.getLeft() + (1f - mCurrentOffset) * left;
            right = mCurrentOffset * next.getRight() + (1f - mCurrentOffset) * right;
        }
        mRectPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mRectPaint);
        mRectPaint.setColor(mUnderlineColor);
        // The underline is painted after the indicator, so it covers the indicator's bottom
        // pixels, and spans the whole container, including tabs scrolled out of view.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);
        mDividerPaint.setColor(mDividerColor);
        // count − 1 lines, one at each tab's right edge, so none follows the last tab; each runs
        // from mDividerPadding below the top to the same distance above the bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    private int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /** left and right padding of each tab, in px */
    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPadding = paddingPx;
        updateTabStyles();
    }

    /** top padding of each tab, in px */
    public void setTabTopPadding(int paddingPx) {
        mTabTopPadding = paddingPx;
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        mIndicatorColor = color(resId);
        invalidate();
    }

    /** in px; an indicator higher than the strip fills the selected tab */
    public void setIndicatorHeight(int heightPx) {
        mIndicatorHeight = heightPx;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        mUnderlineColor = color(resId);
        invalidate();
    }

    /** in px */
    public void setUnderlineHeight(int heightPx) {
        mUnderlineHeight = heightPx;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        mDividerColor = color(resId);
        invalidate();
    }

    /** space above and below each divider, in px */
    public void setDividerPadding(int paddingPx) {
        mDividerPadding = paddingPx;
        invalidate();
    }

    public void setTextColorResource(int resId) {
        mTextColor = color(resId);
        updateTabStyles();
    }

    /** the text colour of the selected tab */
    public void setTabTextSelectColorResource(int resId) {
        mSelectedTextColor = color(resId);
        updateTabStyles();
    }

    /** the background drawable (or colour) resource of each tab */
    public void setTabBackground(int resId) {
        mTabBackgroundRes = resId;
        updateTabStyles();
    }

    /** true: the tabs share the strip's width equally; false: each is as wide as its text */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // Existing tabs get new layout params here; tabs built later take them from
        // tabLayoutParams.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /** true: tab text at the tab's start; false: centred */
    public void setTextAlignment(boolean alignStart) {
        mAlignStart = alignStart;
        updateTabStyles();
    }

    /** in sp */
    public void setTextSize(int textSizeSp) {
        // Stored in sp and applied with COMPLEX_UNIT_SP, so the user's font scale still applies.
        mTextSize = textSizeSp;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }
}
