/*
 * Builds and sends a web-link share through the UMeng share SDK, and fetches invitation data for
 * the view. setContext must run before onInvitation, because the context is cast to Activity for
 * the ShareAction and is used to load the thumbnail. A share first checks that the target app's
 * package is installed. If it is, the SDK reports back through mUMShareListener, whose success
 * callback calls getShare so the model records the share, and shareListener then shows the success
 * toast. getInvitation hands the model's response straight to the view on success, and its other
 * callbacks do nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.app.Activity;
import android.content.Context;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.InvitationModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 * ClassName: InvitationPresenter
 */
public class InvitationPresenter implements InvitationContract.Presenter {
    private InvitationContract.View mView;
    private InvitationModel mModel;
    /**
     * The constructor leaves this null and only setContext fills it, and onInvitation needs it to
     * be an Activity.
     */
    private Context mContext;

    public InvitationPresenter(InvitationContract.View view) {
        mView = view;
        mModel = new InvitationModel();
    }

    @Override
    public void onClick(int type) {
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void getInvitation() {
        mModel.getInvitation(listener);
    }

    /**
     * Shares a web link to the platform chosen by type: 0 is WeChat, 1 is WEIXIN_CIRCLE, 2 is
     * QZone and 3 is QQ. imgResId is a drawable id and is handed to UMImage as the thumbnail.
     */
    @Override
    public void onInvitation(int type, String url, String title, int imgResId, String info) {
        ShareAction shareAction = new ShareAction((Activity) mContext);
        // Starts as WEIXIN, so a type outside 0 to 3 keeps WeChat as the platform; such a type
        // also matches neither install check below, so it goes straight to share.
        SHARE_MEDIA share = SHARE_MEDIA.WEIXIN;
        switch (type) {
            case 0:
                share = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                share = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                share = SHARE_MEDIA.QZONE;
                break;
            case 3:
                share = SHARE_MEDIA.QQ;
                break;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(mContext, imgResId));  //缩略图
        web.setDescription(info);//描述
        shareAction.withMedia(web);
        // QZone and QQ both need the QQ package, while WeChat and its circle need the WeChat
        // package; for example, type 2 with QQ absent shows the toast and returns without sharing.
        if ((type == 2 || type == 3) && !CommonUtils.isAppInstalled("com.tencent.mobileqq")) {
            Notification.showToastMsg(R.string.qq_uninstalled);
        } else if ((type == 0 || type == 1) && !CommonUtils.isAppInstalled("com.tencent.mm")) {
            Notification.showToastMsg(R.string.wechat_uninstalled);
        } else {
            // The callback is attached here, so only a share that actually starts can lead to
            // getShare.
            shareAction.setPlatform(share).setCallback(mUMShareListener).share();
        }
    }

    @Override
    public void getShare() {
        mModel.getShare(shareListener);
    }

    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            mView.getInvitation(response);
        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    private OnRequestChangeListener<HttpResponse> shareListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            Notification.showToastMsg("分享成功");
        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A finished share is reported to the server; the toast comes from shareListener once
            // that request succeeds.
            getShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Notification.showToastMsg("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Notification.showToastMsg(platform + " 分享取消了");
        }
    };
}
