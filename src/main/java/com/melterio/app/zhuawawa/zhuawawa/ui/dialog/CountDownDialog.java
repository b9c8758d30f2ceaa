/*
 * Non-cancelable popup that shows one countdown image at a time, each change played as a
 * one-second shrink toward the image centre. onImgSrc uses the ImageView that initView looks up,
 * so initView must have run first.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;

public class CountDownDialog extends BaseDialog {

    public CountDownDialog(Context context) {
        super(context);
        mDialog.setCancelable(false);
    }

    @Override
    protected void initDialog() {
        setContentView(R.layout.view_dialog_count_down);
    }

    private ImageView number;

    public void onImgSrc(int imgSrc) {
        AnimationSet scaleAnimationSet = new AnimationSet(true);

        // Scales from full size to half on both axes, pivoting at 0.5 of the view's own width and
        // height, i.e. its centre.
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.5F, 1, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnim.setDuration(1000);
        scaleAnimationSet.addAnimation(scaleAnim);
        number.startAnimation(scaleAnimationSet);
        // The new image is set right after the animation starts, so the incoming number is the one
        // seen shrinking.
        number.setImageResource(imgSrc);
    }

    @Override
    public void initView() {
        number = (ImageView) mDialog.findViewById(R.id.number);
    }

    @Override
    public void setListener() {

    }
}
