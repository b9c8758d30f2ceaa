/*
 * Full-width, centred confirmation built from the delete layout. It cannot be cancelled by the
 * back key or an outside touch, and it never dismisses itself. A tap on confirm calls
 * mOnButtonClick.onClickCancel and a tap on cancel calls onClickSure, so the receiver must handle
 * that swap and close the dialog.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class DeleteAddressDalog extends BaseDialog implements View.OnClickListener {

    private TextView cancel;
    private TextView confirm;

    public DeleteAddressDalog(Context context) {
        super(context);
        // Turning off cancelable blocks the back key, so the dialog only closes when outside code
        // dismisses it.
        mDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Each branch is skipped silently when no callback has been set, leaving the dialog open.
        switch (v.getId()) {
            case R.id.confirm:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }

                break;
            case R.id.cancel:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickSure();
                }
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

        setContentView(R.layout.view_dialog_delete);

        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }
}
