/*
 * Full-width, centred, non-cancelable exit prompt. Confirm forwards to
 * mOnButtonClick.onClickCancel without closing, leaving dismissal to the callback owner. Cancel
 * closes the dialog directly with no callback.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class OutDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirm;
    private TextView cancel;

    public OutDialog(Context context) {
        super(context);
        // With back disabled and outside touches ignored, the dialog closes only through the
        // cancel button or outside code.
        mDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // If no callback is registered, confirm does nothing and the dialog stays open.
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.cancel:

                dismissDialog();
                break;
        }
    }

    @Override
    public void initView() {
        confirm = (TextView) mDialog.findViewById(R.id.confirm);
        cancel = (TextView) mDialog.findViewById(R.id.cancel);
    }

    @Override
    public void setListener() {
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void initDialog() {
        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        setContentView(R.layout.view_out_dialog);

        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }
}
