package com.melterio.app.zhuawawa.zhuawawa.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.melterio.app.zhuawawa.R;

/**
 * Holds the RotatePan (and the go button): draws a rim round the wheel and a pointer at its top,
 * and spins the wheel to the sector that rotate() is given, then reports that sector.
 */
public class LuckPanLayout extends RelativeLayout {
    /** whole turns before the wheel settles */
    private static final int TURNS = 5;
    private static final long DURATION = 4000;

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPointer = new Path();
    private AnimationEndListener mAnimationEndListener;
    private boolean mSpinning;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mRimPaint.setColor(ContextCompat.getColor(context, R.color.luckpan_rim));
        mPointerPaint.setColor(ContextCompat.getColor(context, R.color.luckpan_pointer));
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        mAnimationEndListener = listener;
    }

    /**
     * Spins the wheel, after delayTime ms, so that sector position (1 to RotatePan.SECTORS) stops
     * under the pointer; the listener then gets position. Ignored while a spin is running.
     */
    public void rotate(final int position, int delayTime) {
        final RotatePan pan = findPan();
        if (pan == null || mSpinning) {
            return;
        }
        float sweep = 360f / RotatePan.SECTORS;
        float start = pan.getRotation() % 360;
        // turning the wheel clockwise by -(position - 1) * sweep brings the sector to the top
        float end = (360 - (position - 1) * sweep % 360) % 360;
        if (end <= start) {
            end += 360;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", start, end + TURNS * 360);
        animator.setStartDelay(delayTime);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSpinning = false;
                pan.setRotation(pan.getRotation() % 360);
                if (mAnimationEndListener != null) {
                    mAnimationEndListener.endAnimation(position);
                }
            }
        });
        mSpinning = true;
        animator.start();
    }

    private RotatePan findPan() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                return (RotatePan) getChildAt(i);
            }
        }
        return null;
    }

    /** the rim, under the wheel */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View pan = findPan();
        if (pan != null) {
            float radius = Math.min(pan.getWidth(), pan.getHeight()) / 2f;
            canvas.drawCircle((pan.getLeft() + pan.getRight()) / 2f, (pan.getTop() + pan.getBottom()) / 2f,
                    radius * 1.08f, mRimPaint);
        }
    }

    /** the pointer, over the wheel's top */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View pan = findPan();
        if (pan != null) {
            float cx = (pan.getLeft() + pan.getRight()) / 2f;
            float top = (pan.getTop() + pan.getBottom()) / 2f - Math.min(pan.getWidth(), pan.getHeight()) / 2f;
            float size = Math.min(pan.getWidth(), pan.getHeight()) / 12f;
            mPointer.reset();
            mPointer.moveTo(cx - size / 2, top - size / 2);
            mPointer.lineTo(cx + size / 2, top - size / 2);
            mPointer.lineTo(cx, top + size);
            mPointer.close();
            canvas.drawPath(mPointer, mPointerPaint);
        }
    }
}
