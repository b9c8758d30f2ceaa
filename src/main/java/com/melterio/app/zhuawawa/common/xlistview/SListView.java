package com.melterio.app.zhuawawa.common.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * XListView for use inside a ScrollView (PlayAct's record list): it measures to the full height
 * of its rows, so the outer ScrollView does the scrolling. Same Mode and pull API as XListView.
 */
public class SListView extends XListView {

    public SListView(Context context) {
        super(context);
    }

    public SListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
