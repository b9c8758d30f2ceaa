/*
 * Full-width, centred prompt built from the exchange-commodity layout. Unlike several sibling
 * prompts, it stays cancelable by the back key, though outside touches are ignored. Button taps
 * only reach mOnButtonClick and never close the dialog. The confirm view calls onClickCancel and
 * the cancel view calls onClickSure.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class ExchangeCommodityDialog extends BaseDialog implements View.OnClickListener {

    private TextView confirm;
    private TextView cancel;

    public ExchangeCommodityDialog(Context context) {
        super(context);
    }



    @Override
    protected void initDialog() {
        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        setContentView(R.layout.dialog_exchange_commodity);

        setGravity(Gravity.CENTER);
        // Only touches outside are disabled here; cancelable is left at its default, so back can
        // still close it.
        mDialog.setCanceledOnTouchOutside(false);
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
    public void onClick(View v) {
        // Without a registered callback both branches do nothing, so the dialog stays open until
        // back is pressed or outside code dismisses it.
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
}
