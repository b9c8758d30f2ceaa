/*
 * Three-column XStaggerView: overriding getColumns changes the column count, the full-row header
 * and footer width and the padding cells together, because the parent reads it each time instead
 * of storing it.
 */
package com.melterio.app.zhuawawa.common.gridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The three-column XStaggerView (RechargeAct's charge packages).
 */
public class XStaggerViewThree extends XStaggerView {

    public XStaggerViewThree(Context context) {
        super(context);
    }

    public XStaggerViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getColumns() {
        return 3;
    }
}
