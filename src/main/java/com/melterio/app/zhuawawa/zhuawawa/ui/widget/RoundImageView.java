/*
 * Clips the ImageView's drawing to its bounds with rounded corners chosen by setRadian, using one
 * radius from the round_image_radius dimension.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melterio.app.zhuawawa.R;

/**
 * ImageView with rounded corners; setRadian chooses which. No corner is rounded until then.
 */
public class RoundImageView extends ImageView {
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float[] mRadii = new float[8];

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** rounds the left-top, right-top, right-bottom and left-bottom corners that are true */
    public void setRadian(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom) {
        // Each corner takes two radii (x and y) in mRadii, in the order addRoundRect reads them;
        // e.g. (true, false, false, true) yields r, r, 0, 0, 0, 0, r, r and rounds only the left
        // side.
        float radius = getResources().getDimension(R.dimen.round_image_radius);
        boolean[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < corners.length; i++) {
            mRadii[2 * i] = mRadii[2 * i + 1] = corners[i] ? radius : 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // The rectangle is reset to the current size on every draw, so size changes need no extra
        // call.
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.addRoundRect(mRect, mRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
