/*
 * Loading dialog built on BaseDialog with the Dialog_Loading style. Its initDialog sets the
 * loading layout, centres it, and stops touches outside the dialog from closing it. On newer
 * Android versions it also swaps in an animated progress drawable.
 */
package com.melterio.app.zhuawawa.common.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.melterio.app.zhuawawa.R;

/**
 * @title com.melterio.app.zhuawawa.common.base.dialog.LoadingDialog
 */
public class LoadingDialog extends BaseDialog{


    public LoadingDialog(Context context) {
        this(context, R.style.Dialog_Loading);
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initDialog() {
        setContentView(R.layout.view_dialog_loading);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        // SDK_INT above LOLLIPOP_MR1 (API 22), that is API 23 and up, gets the anim_loading6
        // drawable. Older versions keep the indicator defined in the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ProgressBar progressBar = (ProgressBar) mDialog.findViewById(R.id.pb_dialog_loading);
            final Drawable  drawable = ContextCompat.getDrawable(mContext, R.drawable.anim_loading6);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Nothing to set up here, since initDialog fixes the whole content.
     */
    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }
}
