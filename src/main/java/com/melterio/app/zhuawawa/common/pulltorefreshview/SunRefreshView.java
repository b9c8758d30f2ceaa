/*
 * Draws the pull-to-refresh header for PullToRefreshView: a town strip along the bottom, a tall
 * tongs image hanging from above, and a swinging sun while refreshing. Sizes are computed once the
 * parent has a width, and draw does nothing before that. While dragging, the parent feeds the drag
 * fraction through setPercent and moves the header with offsetTopAndBottom; start runs an endless
 * one-second animation whose progress becomes the rotate value driving the sun's swing, and stop
 * clears it and resets the state.
 */
package com.melterio.app.zhuawawa.common.pulltorefreshview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;

public class SunRefreshView extends BaseRefreshView implements Animatable {

    /**
     * Drag fraction at which town scaling begins; it also divides each half of the drag so that
     * each half maps to 0..1.
     */
    private static final float SCALE_START_PERCENT = 0.5f;

    private static final float SKY_RATIO = 0.65f;
    private static final float SKY_INITIAL_SCALE = 1.05f;

    private static final float TOWN_RATIO = 0.05f;
    private static final float TOWN_INITIAL_SCALE = 1.2f;
    private static final float TOWN_FINAL_SCALE = 1.3f;

    private static final float SUN_INITIAL_ROTATE_GROWTH = 1.2f;
    private static final float SUN_FINAL_ROTATE_GROWTH = 1.5f;
    private static final float SUN_FINAL_SCALE = 1.0f;

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final int ANIMATION_DURATION = 1000;

    private int mScreenWidth;

    private Bitmap mTongs;
    private float mTongsLeftOffset;

    private float mSkyTopOffset;
    private float mSkyMoveOffset;
    private int mSkyHeight;

    private int mTownHeight;
    private float mTownInitialTopOffset, mTownFinalTopOffset;
    private float mTownMoveOffset;

    private Bitmap mTown;

    /**
     * Sun edge in pixels; also the width of the tongs bitmap and a twelfth of its height.
     */
    private int mSunSize = CommonUtils.dip2px(30);
    private float mSunLeftOffset;
    private float mSunTopOffset;

    private Bitmap mSun;

    private Matrix mMatrix;
    private Animation mAnimation;

    /**
     * Drag fraction from the parent; it can exceed 1 on over-drag, so drawTown clamps it.
     */
    private float mPercent = 0.0f;
    private float mRotate = 0.0f;
    private boolean isRefreshing = false;
    /**
     * Vertical offset of the whole drawing; it starts at minus the drag distance, which puts
     * everything above the visible area, and offsetTopAndBottom adds to it.
     */
    private int mTop;
    private float mTotalDragDistance;

    /**
     * The sun is drawn only while this is true, that is between start and stop.
     */
    private boolean mIsCapture = false;

    private PullToRefreshView mParent;

    public SunRefreshView(final Context context, final PullToRefreshView parent) {
        super(context, parent);
        mParent = parent;

        mMatrix = new Matrix();
        setupAnimations();
        // Posting waits until the parent has been laid out, so getWidth returns a real width.
        parent.post(new Runnable() {
            @Override
            public void run() {
                initiateDimens(parent.getWidth());
            }
        });
    }

    public void initiateDimens(int width) {
        // Skips a zero width and a repeated identical width, so the bitmaps are not decoded again.
        if (width <= 0 || width == mScreenWidth) return;

        mScreenWidth = width;

        // For a 1080 px width the sky height is 702, and setBounds uses it as the drawable height.
        mSkyHeight = (int) (SKY_RATIO * mScreenWidth);
        mSkyTopOffset = mSkyHeight * 0.38f;
        mSkyMoveOffset = CommonUtils.dip2px(15);

        mTownHeight = (int) (TOWN_RATIO * mScreenWidth);
        mTownInitialTopOffset = mParent.getTotalDragDistance() - mTownHeight
                * TOWN_INITIAL_SCALE;
        mTownFinalTopOffset = mParent.getTotalDragDistance() - mTownHeight * TOWN_FINAL_SCALE;
        mTownMoveOffset = CommonUtils.dip2px(10);

        mSunLeftOffset = mScreenWidth * 0.5f;
        mSunTopOffset = mParent.getTotalDragDistance();

        // This overwrites any offset accumulated so far, returning the header to fully hidden.
        mTop = -mParent.getTotalDragDistance();
        mTotalDragDistance = Math.abs(mTop);

        createBitmaps();
    }

    private void createBitmaps() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four but has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        /* Town bitmap */
        mTown = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.ic_refresh_bg,
                options);
        // The town strip takes the full width and a twentieth of it in height, for example 1080 by
        // 54, matching mTownHeight.
        mTown = Bitmap.createScaledBitmap(mTown, mScreenWidth, mScreenWidth /20, true);
        /* Sun bitmap */
        mSun = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.ic_refresh_leo,
                options);
        mSun = Bitmap.createScaledBitmap(mSun, mSunSize, mSunSize, true);
        /* Tongs bitmap */
        mTongs = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.ic_refresh_tongs,
                options);
        mTongs = Bitmap.createScaledBitmap(mTongs, mSunSize, mSunSize * 12, true);
        /* Center the sun horizontally and place it just above the drag bottom */
        mSunLeftOffset -= mSunSize / 2;
        // initiateDimens reassigns both offsets just before this runs, so the shift is applied
        // once for each new width.
        mSunTopOffset -= mSunSize;
    }
    @Override
    public void setPercent(float percent, boolean invalidate) {
        setPercent(percent);
        if (invalidate) {
            // While dragging, the drag fraction doubles as the swing phase; setRotate also
            // triggers the redraw, so without invalidate the percent is only stored.
            setRotate(percent);
        }
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        mTop += offset;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas c) {
        /* Don't draw until the dimensions are known */
        if (mScreenWidth <= 0) return;
        final int saveCount = c.save();
        // After this translate, clipping from -mTop to the drag distance leaves a screen band as
        // tall as the pulled-down amount: with a drag distance of 300 and mTop of -100, screen
        // rows 0 to 200 are visible.
        c.translate(0, mTop);
        c.clipRect(0, -mTop, mScreenWidth, mParent.getTotalDragDistance());
        drawTown(c);
        if (mIsCapture) {
            drawSun(c);
        }
        drawTongs(c);
        c.restoreToCount(saveCount);
    }

    private void drawSky(Canvas c) {
    }

    private void drawTown(Canvas c) {
        float scale = 1;
        float moveOffset = 0;

        float topOffset = 0;
        Matrix matrix = mMatrix;
        matrix.reset();
        // Upward or over-drag is folded into the range 0..1.
        float dragPercent = Math.min(1.0f, Math.abs(mPercent));
        final float scalePercentDelta = dragPercent - SCALE_START_PERCENT;

        if (scalePercentDelta > 0) {
            // Second half of the drag: the town grows from 1.2 to 1.3 times, so a drag of 0.75
            // gives scalePercent 0.5 and scale 1.25, while the extra downward shift shrinks back
            // to 0.
            float scalePercent = scalePercentDelta / SCALE_START_PERCENT;
            scale = TOWN_INITIAL_SCALE + (TOWN_FINAL_SCALE - TOWN_INITIAL_SCALE) * scalePercent;
            topOffset = mTownInitialTopOffset - (mTownFinalTopOffset - mTownInitialTopOffset) * scalePercent;
            moveOffset = mTownMoveOffset * (1 - scalePercent);
        } else {
            // First half of the drag: the scale stays at 1.2 and the downward shift grows from 0
            // to 10 dp.
            float scalePercent = dragPercent / SCALE_START_PERCENT;
            topOffset = mTownInitialTopOffset;
            scale = TOWN_INITIAL_SCALE;
            moveOffset = mTownMoveOffset * scalePercent;
        }

        // A negative shift of half the added width keeps the scaled strip centred: 1080 px at
        // scale 1.2 gives -108.
        float leftOffset = -(mScreenWidth * scale - mScreenWidth) / 2;

        // At a drag of 0 the town sits a full drag distance lower and rises as the drag grows.
        topOffset = topOffset + mParent.getTotalDragDistance() * (1.f - dragPercent);

        // Moves the strip up by half of the height added by scaling.
        topOffset -= mTownHeight * (scale - 1) / 2;
        
        topOffset += moveOffset;

        matrix.postScale(scale, scale);
        matrix.postTranslate(leftOffset, topOffset);

        c.drawBitmap(mTown, matrix, null);
    }

    private void drawSun(Canvas c) {
        Matrix matrix = mMatrix;
        matrix.reset();

        float dragPercent = mPercent;

        float scale = SUN_FINAL_SCALE;

        if (dragPercent > 1) {
            scale = ((dragPercent + 9) / (10));
        }

        final float halfSunSize = mSunSize / 2f;

        float left = mSunLeftOffset;
        float top = mTop + mSunTopOffset;
        matrix.postTranslate(left, top);

        left += halfSunSize;
        top += halfSunSize;

        /* Swing the sun back and forth around its center */
        double sin = Math.sin(mRotate * Math.PI * 2);
        // The sine of a full turn times the rotate value gives a swing of plus or minus 50 degrees
        // about the sun's centre: a rotate of 0.25 gives 50, and 0.75 gives -50.
        matrix.postRotate((float) (sin * 50), left, top);
        c.drawBitmap(mSun, matrix, null);
    }

    private void drawTongs(Canvas c) {
        Matrix matrix = mMatrix;
        matrix.reset();

        float dragPercent = mPercent;
        final float scalePercentDelta = dragPercent - 0.5f;

        final float left = mSunLeftOffset;
        // As the header is pulled down, |mTop| shrinks, so the tongs move lower; their bottom edge
        // stays half a sun size above the drag distance minus |mTop|.
        final float top = (float)(Math.abs(mTotalDragDistance) - Math.abs(mTop) - mTongs.getHeight() - 0.5 * mSunSize);
        matrix.preTranslate(left, top);
        c.drawBitmap(mTongs, matrix, null);
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
        // Runs on every animation frame while refreshing, so each frame redraws.
        invalidateSelf();
    }

    public void resetOriginals() {
        setPercent(0);
        setRotate(0);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The bottom passed in is ignored and the height is forced to mSkyHeight, which stays 0
        // until initiateDimens has run.
        super.setBounds(left, top, right, mSkyHeight + top);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {
        // Reset makes a restart begin again at an interpolated time of 0.
        mAnimation.reset();
        isRefreshing = true;
        // The animation is attached to the parent only as a frame clock: applyTransformation
        // leaves the Transformation untouched and just forwards progress to setRotate.
        mParent.startAnimation(mAnimation);
        mIsCapture = true;
    }

    @Override
    public void stop() {
        // Stopping returns percent and rotate to 0 and hides the sun, so the next refresh starts
        // from rest.
        mParent.clearAnimation();
        isRefreshing = false;
        resetOriginals();
        mIsCapture = false;
    }

    private void setupAnimations() {
        mAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                SunRefreshView.this.setRotate(interpolatedTime);
            }
        };
        // A linear, endlessly restarting run moves rotate from 0 to 1 each second; since sin(0)
        // equals sin(2π), the swing does not jump when the run restarts.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        mAnimation.setDuration(ANIMATION_DURATION);
    }
}
