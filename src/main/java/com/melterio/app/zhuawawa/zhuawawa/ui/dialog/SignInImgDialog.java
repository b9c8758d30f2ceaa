/*
 * Shows a sign-in picture in a dialog 80% of the screen wide, with a sign-in button and a close
 * button. Callers load a picture with imgUrl; the sign-in tap goes to the BaseDialog listener,
 * while close dismisses the dialog itself.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.squareup.picasso.Picasso;

/**
 * 签到图片Dialog. Image 0 is shown before signing in, with the sign-in button that reports
 * onClickCancel; image 1 replaces it once signed in and the button is hidden.
 */
public class SignInImgDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_img;
    private TextView tv_sign_in;
    private TextView tv_close;

    public SignInImgDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // E.g. a 720 px display gives a 576 px wide dialog.
        int width = (int) (AppApplication.getDisplayWidth() * 0.8);
        setWidth(width);
        setContentView(R.layout.view_dialog_sign_in_img);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        iv_img = (ImageView) mDialog.findViewById(R.id.iv_sign_in_img);
        tv_sign_in = (TextView) mDialog.findViewById(R.id.tv_sign_in_img_sign);
        tv_close = (TextView) mDialog.findViewById(R.id.tv_sign_in_img_close);
    }

    @Override
    public void setListener() {
        tv_sign_in.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_in_img_sign:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.tv_sign_in_img_close:
                // Close does not notify the listener; it dismisses directly.
                dismissDialog();
                break;
        }
    }

    /**
     * 显示第index张图片: 0 签到前, 1 签到后
     */
    public void imgUrl(int index, String url) {
        // Only index 1 touches the button, and nothing here makes it visible again, so once hidden
        // it stays hidden for later calls with index 0.
        if (index == 1) {
            tv_sign_in.setVisibility(View.GONE);
        }
        // An empty URL keeps the previous image rather than resetting it.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(iv_img);
        }
    }
}
