package com.melterio.app.zhuawawa.common.pulltorefreshview;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The refresh drawable shown by a PullToRefreshView above its content (see SunRefreshView).
 * Subclasses draw the pull state set through setPercent and follow offsetTopAndBottom.
 */
public abstract class BaseRefreshView extends Drawable {
    private final Context mContext;

    public BaseRefreshView(Context context, PullToRefreshView layout) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** how far the pull has gone, 1 being the full drag distance */
    public abstract void setPercent(float percent, boolean invalidate);

    /** moves the drawing down (or up) with the content */
    public abstract void offsetTopAndBottom(int offset);

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
