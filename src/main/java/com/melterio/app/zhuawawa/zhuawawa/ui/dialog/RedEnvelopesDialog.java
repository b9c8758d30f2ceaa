/*
 * Shows a red envelope's title, picture, description and amount in a dialog 80% of the screen
 * wide, and passes its open and close buttons to the BaseDialog button listener. Callers fill it
 * with onText and can spin the open button with rotateOnYCoordinate; both use views found in
 * initView, so they only work after those views exist.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.OpenHBEntity;
import com.squareup.picasso.Picasso;

/**
 * 红包详细信息Dialog. The open button reports onClickCancel, close reports onClickSure.
 */
public class RedEnvelopesDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_images;
    private TextView tv_description;
    private TextView tv_money;
    private TextView tv_open;
    private TextView tv_close;

    public RedEnvelopesDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // For a display 1080 px wide this gives (int) 864.0 = 864 px.
        int width = (int) (AppApplication.getDisplayWidth() * 0.8);
        setWidth(width);
        setContentView(R.layout.view_dialog_red_envelopes);
        setGravity(Gravity.CENTER);
        // Only outside touches are blocked; unlike CaughtNoDialog, cancelability is not changed
        // here.
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        tv_title = (TextView) mDialog.findViewById(R.id.tv_red_envelopes_title);
        iv_images = (ImageView) mDialog.findViewById(R.id.iv_red_envelopes_images);
        tv_description = (TextView) mDialog.findViewById(R.id.tv_red_envelopes_description);
        tv_money = (TextView) mDialog.findViewById(R.id.tv_red_envelopes_money);
        tv_open = (TextView) mDialog.findViewById(R.id.tv_red_envelopes_open);
        tv_close = (TextView) mDialog.findViewById(R.id.tv_red_envelopes_close);
    }

    @Override
    public void setListener() {
        tv_open.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_red_envelopes_open:
                // Nothing closes the dialog here; the listener decides what open and close do.
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.tv_red_envelopes_close:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickSure();
                }
                break;
        }
    }

    /**
     * 显示红包信息
     */
    public void onText(OpenHBEntity entity) {
        tv_title.setText(entity.title);
        tv_description.setText(entity.description);
        // The amount is appended as it stands, so a money of 5 shows as "¥ 5".
        tv_money.setText("¥ " + entity.money);
        // With no image URL the ImageView keeps what it showed before, from the layout or an
        // earlier call.
        if (!TextUtils.isEmpty(entity.images)) {
            Picasso.with(mContext)
                    .load(entity.images)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(iv_images);
        }
    }

    /**
     * 开红包按钮绕Y轴翻转
     */
    public void rotateOnYCoordinate() {
        // A full turn of 360° ends looking like the start, so the button spins once and settles
        // unchanged; each call starts a new one-second animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv_open, "rotationY", 0f, 360f);
        animator.setDuration(1000);
        animator.start();
    }
}
