/*
 * Update prompt at 80% of screen width that shows release notes and lets the user update now,
 * skip, or close. setContent stores the download URL and filters the notes through
 * CommonUtils.StringFilter. For a forced update it also hides the skip button and swallows the
 * back key. Tapping update-now calls the OnUpdateListener only when a URL is stored, then closes.
 * update() starts DownloadService with the URL and removes the cached system_config entry, but
 * nothing in this class calls it.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.service.DownloadService;

public class NewUpdateDialog extends BaseDialog implements View.OnClickListener {

    private TextView mtv_content;
    private TextView mtv_update;
    private TextView mtv_cancel;
    private ImageView miv_close;

    /**
     * Set only by setContent. While it is null or empty, update-now just closes the dialog.
     */
    private String mUrl;

    private OnUpdateListener mListener;

    public NewUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // 80% of the display width, truncated; for example, 720 px gives 576.
        int width = (int) (AppApplication.getDisplayWidth() * 0.8);
        setWidth(width);
        setContentView(R.layout.view_dialog_update_new);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        mtv_content = (TextView) mDialog.findViewById(R.id.tv_update_new_content);
        mtv_update = (TextView) mDialog.findViewById(R.id.tv_update_new_now);
        mtv_cancel = (TextView) mDialog.findViewById(R.id.tv_update_new_cancel);
        miv_close = (ImageView) mDialog.findViewById(R.id.iv_update_new_close);
    }

    @Override
    public void setListener() {
        mtv_update.setOnClickListener(this);
        mtv_cancel.setOnClickListener(this);
        miv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and the skip button share one branch, and both only dismiss.
            case R.id.iv_update_new_close://关闭
            case R.id.tv_update_new_cancel://暂不更新
                dismissDialog();
                break;
            case R.id.tv_update_new_now://立即更新
                // Both a non-empty URL and a registered listener are required. If either is
                // missing, the tap closes the dialog without notifying anyone.
                if (!TextUtils.isEmpty(mUrl) && mListener != null) {
                    mListener.onUpdateClick();
                }
                dismissDialog();
                break;
        }
    }

    /**
     * 传入url内容
     */
    public void setContent(String download_url, String content, String update) {
        mUrl = download_url;
        mtv_content.setText(CommonUtils.StringFilter(content));
        // update must be non-null here, or equals throws. Only "1" triggers forced mode; any other
        // value keeps the skip button and normal back handling.
        if (update.equals("1")) {// 强制更新
            mtv_cancel.setVisibility(View.GONE);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //屏蔽返回键
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    /**
     * 点击立即更新按钮
     */
    public void update() {
        // 启动服务
        Intent intent = new Intent(mContext, DownloadService.class);
        // The URL reaches DownloadService through the intent extras under the key "url".
        Bundle bundle = new Bundle();
        bundle.putString("url", mUrl);
        intent.putExtras(bundle);
        mContext.startService(intent);

        // 移除缓存的系统配置
        AppApplication.remove("system_config");
    }

    /**
     * Receives the update-now tap when a URL is present. It runs before the dialog dismisses
     * itself.
     */
    public interface OnUpdateListener {
        void onUpdateClick();
    }

    public void setUpdateListener(OnUpdateListener listener) {
        mListener = listener;
    }
}
