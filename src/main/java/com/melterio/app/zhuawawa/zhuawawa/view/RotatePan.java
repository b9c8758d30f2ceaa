package com.melterio.app.zhuawawa.zhuawawa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melterio.app.zhuawawa.R;

/**
 * The wheel of the lucky turntable: SECTORS sectors of alternating colours numbered 1 to SECTORS
 * clockwise, sector 1 centred at the top when the wheel is not rotated. LuckPanLayout spins it
 * with View rotation.
 */
public class RotatePan extends View {
    public static final int SECTORS = 8;

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.luckpan_text));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mTextPaint.setTextSize(radius / 5);
        float sweep = 360f / SECTORS;
        for (int i = 0; i < SECTORS; i++) {
            mSectorPaint.setColor(ContextCompat.getColor(getContext(),
                    i % 2 == 0 ? R.color.luckpan_sector_odd : R.color.luckpan_sector_even));
            // canvas angles start at 3 o'clock; sector i+1 is centred at i * sweep from the top
            canvas.drawArc(mOval, -90 - sweep / 2 + i * sweep, sweep, true, mSectorPaint);
            double angle = Math.toRadians(-90 + i * sweep);
            float x = cx + (float) (Math.cos(angle) * radius * 0.7);
            float y = cy + (float) (Math.sin(angle) * radius * 0.7) - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawText(String.valueOf(i + 1), x, y, mTextPaint);
        }
    }
}
