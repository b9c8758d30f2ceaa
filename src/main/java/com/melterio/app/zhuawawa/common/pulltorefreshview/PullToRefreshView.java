/*
 * Sizes every child to the view's padded area and stacks all of them at the same top-left corner.
 * The constructor adds an ImageView holding a SunRefreshView as child 0, so it comes before any
 * child added later, such as content declared inside this view in a layout file. Views later in
 * the child list are drawn over earlier ones, so such content covers that ImageView.
 * getTotalDragDistance() gives the fixed 120 dp distance in pixels for the drawable, which
 * receives this view, to read.
 */
package com.melterio.app.zhuawawa.common.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Hosts its content child (e.g. a list) over an ImageView that shows the refresh drawable, a
 * SunRefreshView, in the area of getTotalDragDistance() above the content's top. Both fill the
 * view's padded area.
 */
public class PullToRefreshView extends ViewGroup {
    /** the drag distance, in dp */
    private static final int DRAG_MAX_DISTANCE = 120;

    /**
     * Pixels, fixed once in the constructor; for example 120 dp at density 2.0 is 240 px, and at
     * density 1.5 is 180 px.
     */
    private final int mTotalDragDistance;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTotalDragDistance = Math.round(DRAG_MAX_DISTANCE * getResources().getDisplayMetrics().density);
        ImageView refreshView = new ImageView(context);
        refreshView.setImageDrawable(new SunRefreshView(context, this));
        addView(refreshView);
    }

    public int getTotalDragDistance() {
        return mTotalDragDistance;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get the measured size minus padding, as EXACTLY. For example, 1080 px wide with
        // 16 px padding on each side gives every child 1048 px.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is laid out at the padding origin with its own measured size, so all
            // children overlap exactly.
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
