/*
 * Backs the settings screen. setContext must be called before onClick(1) or getCache, because both
 * read the cache directory through mContext. Clearing the cache deletes the files and resets the
 * shown size, and getCache adds up the file sizes and formats the total in megabytes. onCheck
 * saves the message switch and sets the push client's local notification type. onUpdate and the
 * update listener call update only when mDialog_update exists.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.common.utils.FileUtil;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.SetContract;
import com.melterio.app.zhuawawa.zhuawawa.model.SetModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.AppExitDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.NewUpdateDialog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置Presenter
 */
public class SetPresenter implements SetContract.Presenter {

    private final SetContract.View mView;
    private final SetContract.Model mModel_s;

    private Context mContext; //上下文
    private AppExitDialog mDialog; //退出对话框
    private NewUpdateDialog mDialog_update;

    public SetPresenter(SetContract.View view) {
        mView = view;
        mModel_s = new SetModel();
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case 0:
                mView.onFinish();
                break;
            case 1:
                // After clearing, the size text is set to a fixed "0.0MB" instead of being
                // measured again.
                FileUtil.clearCache(mContext.getCacheDir());
                mView.onCache("0.0MB");
                Notification.showToastMsg("清除缓存成功");
                break;
        }
    }

    @Override
    public void onCheck(boolean isChecked) {
        // The switch value is saved under the key is_message before the push setting changes: on
        // passes -1 and off passes 0.
        AppApplication.set("is_message",isChecked);
        if (isChecked) {
            MiPushClient.setLocalNotificationType(AppApplication.sContext, -1);
        }else {
            MiPushClient.setLocalNotificationType(AppApplication.sContext, 0);
        }

    }

    @Override
    public void onUpdate() {
        if (mDialog_update != null) {
            mDialog_update.update();
        }
    }

    private NewUpdateDialog.OnUpdateListener mUpdateListener = new NewUpdateDialog.OnUpdateListener(){

        @Override
        public void onUpdateClick() {
            if (mDialog_update != null) {
                // The update runs only when the view's requestPermission returns true; otherwise
                // this click does nothing.
                if (mView.requestPermission()) {
                    mDialog_update.update();
                }
            }
        }
    };


    /**
     * 获取缓存大小
     */
    public void getCache() {
        // The total is a float count of bytes, added to by whichever branch below applies.
        float mBlock = 0; // 缓存大小（字节）
        // This block counts the cache directory only when there is no SD card, and the next block
        // counts it only when there is one, so the same directory is added once and not twice.
        if (mContext.getCacheDir() != null && mContext.getCacheDir().exists()
                && mContext.getCacheDir().isDirectory()
                && !CommonUtils.sdCardExist()) {
            mBlock+= FileUtil.getAllFileSizes(mContext.getCacheDir());
        }
        if (CommonUtils.sdCardExist()) {
            File filePath = mContext.getCacheDir();
            if (filePath.exists()) {
                mBlock+= FileUtil.getAllFileSizes(filePath);
            }
        }
        String mSize = "0.0MB";
        // Example: 3145728 bytes / 1024 / 1024 = 3.0, formatted as "3.00MB"; a total of zero keeps
        // "0.0MB", which has one decimal place instead of two.
        if (mBlock > 0) {
            DecimalFormat df = new DecimalFormat("#0.00");
            mSize = df.format(mBlock / 1024 / 1024) + "MB";
        }
        mView.onCache(mSize);
    }


}
