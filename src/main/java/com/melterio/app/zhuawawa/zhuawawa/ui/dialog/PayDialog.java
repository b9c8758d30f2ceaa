/*
 * Bottom-anchored, full-width sheet offering two payment choices and a cancel row. Choices are
 * reported through an OnRequestChangeListener<PayEntity>: the weixin row calls onSuccess(null) and
 * the zhifubao row calls onFailure(). The two callbacks therefore carry the two choices rather
 * than outcomes. Neither choice dismisses the sheet; cancel or a touch outside closes it.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.PayEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class PayDialog extends BaseDialog implements View.OnClickListener {
    private TextView mView;
    private TextView mCancel;
    private TextView zhifubaoView;
    /**
     * Must be set through setOnItemClickListener before a payment row is tapped, since onClick
     * calls it without a null check.
     */
    private OnRequestChangeListener<PayEntity> mOnItemClickListener;

    //设置支付方式的点击监听
    public void setOnItemClickListener(OnRequestChangeListener<PayEntity> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public PayDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {

        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        setContentView(R.layout.view_dialog_pay);

        // Bottom gravity with full width places the dialog along the screen's lower edge. Unlike
        // the centred prompts, a touch outside cancels it.
        setGravity(Gravity.BOTTOM);
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initView() {
        mView = (TextView) mDialog.findViewById(R.id.tv_dialog_weixin);
        zhifubaoView = (TextView) mDialog.findViewById(R.id.tv_dialog_zhifubao);
        mCancel = (TextView) mDialog.findViewById(R.id.tv_dialog_pay_cancel);
    }

    @Override
    public void setListener() {
        mCancel.setOnClickListener(this);
        mView.setOnClickListener(this);
        zhifubaoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_weixin:
                // onSuccess receives null, so the receiver gets no PayEntity and can only tell
                // which row was tapped.
                mOnItemClickListener.onSuccess(null);
                break;
            case R.id.tv_dialog_zhifubao:
                mOnItemClickListener.onFailure();
                break;
            case R.id.tv_dialog_pay_cancel:
                dismissDialog();
                break;
        }
    }
}
