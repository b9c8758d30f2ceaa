/*
 * Builds the dialog shown after a failed catch and forwards its two text buttons to the BaseDialog
 * button listener.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

/**
 * 抓不中弹窗. Full-width and non-cancelable: "try again" reports onClickCancel, close reports
 * onClickSure, and the listener closes it.
 */
public class CaughtNoDialog extends BaseDialog implements View.OnClickListener {

    private TextView continue_dialog;
    private TextView close;

    public CaughtNoDialog(Context context) {
        super(context);
        // mDialog exists once super returns, so the back key is disabled here; together with the
        // outside-touch setting in initDialog, only a listener call can close the dialog.
        mDialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // Other ids are ignored, and with no listener set both buttons do nothing, so the dialog
        // stays open.
        switch (view.getId()) {
            case R.id.continue_dialog:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.close:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickSure();
                }
                break;
        }
    }

    @Override
    public void initView() {
        continue_dialog = (TextView) mDialog.findViewById(R.id.continue_dialog);
        close = (TextView) mDialog.findViewById(R.id.close);
    }

    @Override
    public void setListener() {
        continue_dialog.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    protected void initDialog() {
        // Uses the full display width.
        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        // The content is set after the width and before the gravity and outside-touch settings,
        // which act on the same dialog window.
        setContentView(R.layout.view_dialog_caught_no);

        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }
}
