/*
 * Full-width, centred, non-cancelable result popup with continue, view and close image buttons,
 * plus a text line set through onText. Continue and view only forward to mOnButtonClick, so the
 * caller decides when to dismiss. Only the close button dismisses it here.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class CaughtDialog extends BaseDialog implements View.OnClickListener {

    private ImageView continue_dialog;
    private ImageView see_dialog;
    private ImageView close;

    public CaughtDialog(Context context) {
        super(context);
        // With cancelable off, the back key does not close the popup, leaving its buttons and
        // outside code as the ways to close it.
        mDialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Continue maps to onClickCancel and view maps to onClickSure. Neither branch
            // dismisses, and with no callback set they do nothing.
            case R.id.continue_dialog:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.see_dialog:
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickSure();
                }
                break;
            case R.id.close:
                dismissDialog();

                break;
        }
    }

    @Override
    public void initView() {
        continue_dialog = (ImageView) mDialog.findViewById(R.id.continue_dialog);
        see_dialog = (ImageView) mDialog.findViewById(R.id.see_dialog);
        close = (ImageView) mDialog.findViewById(R.id.close);
        tvCaught = (TextView) mDialog.findViewById(R.id.tv_caught);
    }

    @Override
    public void setListener() {
        continue_dialog.setOnClickListener(this);
        see_dialog.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    protected void initDialog() {
        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        setContentView(R.layout.view_dialog_capture);

        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Assigned in initView. onText needs that lookup to have happened first, otherwise tvCaught is
     * still null.
     */
    private TextView tvCaught;

    public void onText(String text) {
        tvCaught.setText(text);
    }
}
