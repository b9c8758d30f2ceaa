/*
 * Backs a WebView screen whose @JavascriptInterface methods are called by page script to open
 * routes or new web screens, copy text, update the cached UserEntity after profile edits and
 * record a recharge amount. Recharge stores the item id and asks PayModel for an order with code
 * "100"; the listener matching pay_type then closes loading and starts WeChat (100) or Alipay
 * (101). A successful Alipay payment raises power through Grasping and sends the whole-number part
 * of the recorded amount to the view. setContext must be called before any method that uses
 * mContext.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.github.mzule.activityrouter.router.Routers;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.pay.Alipay;
import com.melterio.app.zhuawawa.common.pay.IPay;
import com.melterio.app.zhuawawa.common.pay.OrderEntity;
import com.melterio.app.zhuawawa.common.pay.Wechat;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.zhuawawa.ActivityTaskManager;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.WebViewContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.PayEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.PayModel;
import com.melterio.app.zhuawawa.zhuawawa.model.WebViewModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.MainAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.WebAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.PayDialog;

public class WebViewPresenter implements WebViewContract.Presenter {
    /**
     * Broadcast action sent by sendMessage; its int extra "message" is 9 from jumpUcenter and 1
     * from jumpIndex.
     */
    public static final String ACTION = "send.broadcast.action";
    /**
     * openActivity sets this to true when the url contains "doshensu"; nothing in this class
     * resets it.
     */
    public boolean mIs_refresh = false;
    private String mUrl;
    private String mPayType;
    private String mItem_id;
    private String mOrderNumber;
    /**
     * Amount string recorded by rechargeMoney. mPayHandler cuts it at the first '.', so it must be
     * set and contain a decimal point before an Alipay payment succeeds.
     */
    private String pay_money;
    private Context mContext;
    private PayDialog mPayDialog;
    private final WebViewContract.View mView;
    private WebViewModel model;
    private PayModel mPayModel;
    /**
     * JavaScript interface calls arrive on a WebView worker thread, so view updates are posted
     * through this main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPhone;
    private String mMoney;
    private String mShijian;
    private String mWinnerid;
    /**
     * Item id saved by Recharge and reused by onClick(1).
     */
    private String id;


    public WebViewPresenter(WebViewContract.View view) {
        mView = view;
        mPayModel = new PayModel();
        model = new WebViewModel();
    }

    @JavascriptInterface
    public void openActivity(String url, String isLogin) {
        // Only the route launch depends on login. The refresh flag and the web-activity cleanup
        // below still run when checkLogin refuses.
        if (checkLogin(isLogin)) {
            Routers.open(mContext, url);
        }
        if (url.contains("doshensu")) {
            mIs_refresh = true;
        }
        if (url.contains("wawa_detail")) {
            ActivityTaskManager.getInstance().removeAllWebAct();
        }
    }

    @JavascriptInterface
    public void zhuawawa(String s, String s1, String s2) {

    }

    @JavascriptInterface
    public void rechargeMoney(String money) {
        mMoney = money;
        pay_money = money;
    }

    /**
     * Works like the one-argument form, and also keeps the time and winner id sent by the page.
     */
    @JavascriptInterface
    public void rechargeMoney(String money, String shijian, String winnerid) {
        mMoney = money;
        pay_money = money;
        mShijian = shijian;
        mWinnerid = winnerid;
    }

    @JavascriptInterface
    public void jumpUcenter() {
        sendMessage(9);
    }

    @JavascriptInterface
    public void jumpIndex() {
        sendMessage(1);
    }

    /**
     * Sends the broadcast first, then closes every activity tracked by ActivityTaskManager except
     * MainAct.
     */
    private void sendMessage(int message) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra("message", message);
        mContext.sendBroadcast(intent);

        ActivityTaskManager.getInstance().closeAllActivityExceptOne(MainAct.class.getSimpleName());
    }

    @Override
    public void call() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mPhone);
        intent.setData(data);
        // Without CALL_PHONE permission the call is skipped silently, and no permission request is
        // made here.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @JavascriptInterface
    public void close(int type) {
        // type is ignored; both the screen and any dialog are closed.
        mView.closeActivity();
        mView.closeDialog();
    }

    @JavascriptInterface
    public void openWebAct(String url) {
        // Loads url in the current view instead of opening a new screen.
        mView.onReload(url);
    }

    @JavascriptInterface
    public void openWebAct(String url, String title, String isLogin) {
        if (checkLogin(isLogin)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            // WebAct gets the url and title under the bundle keys "url" and "title".
            mView.startAct(WebAct.class, bundle);
        }

    }

    @JavascriptInterface
    public void open_login(String param) {

    }


    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onDestroyS() {

    }

    @JavascriptInterface
    public void editNicknameSuccess(final String nickname) {
        // The whole update runs on the main thread. The cached user is fetched, renamed and stored
        // back through AppApplication before the screen closes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UserEntity entity = UserEntity.getCurUser();
                entity.nickname = nickname;
                AppApplication.getInstance().setCurUser(entity);
                mView.closeActivity();
            }
        });
    }

    @JavascriptInterface
    public void editNameSuccess(final String name) {
        // Unlike editNicknameSuccess, the name is set on the cached user on the calling thread and
        // not stored back through setCurUser; only the close is posted.
        UserEntity.getCurUser().name = name;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.closeActivity();
            }
        });
    }

    @JavascriptInterface
    public void editPhoneSuccess(final String phone) {
        // Updates the cached user only; the screen stays open.
        UserEntity.getCurUser().mobile = phone;
    }

    @JavascriptInterface
    public void app_copy(String text, String is_open, String itemId) {
        // Empty or null text is not copied; is_open and itemId are not used.
        if (!TextUtils.isEmpty(text)) {
            CommonUtils.setClipboardText(text);
        }
    }

    @JavascriptInterface
    public void fill_invite_code(final String invite_code) {
        // An empty code leaves the user unchanged and the screen open.
        if (!TextUtils.isEmpty(invite_code)) {
            UserEntity.getCurUser().tjr = invite_code;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mView.closeActivity();
                }
            });

        }
    }

    @Override
    public void onLoading() {
        // Posted to the main thread so payment listeners can call onLoading and onComplete from
        // any thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.onLoading();
            }
        });
    }

    @Override
    public void onComplete() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.onComplete();
            }
        });
    }

    @Override
    public void Recharge(String id) {
        this.id = id;
        // Both listeners are passed on. Each one acts on a success only when pay_type matches its
        // own code, and pay_type starts at 100.
        mPayModel.recharge(id, "100", mRechargeListener, zfbListener);
    }


    @Override
    public void Grasping(String force) {
        model.Grasping(force, GraListener);
    }

    private OnRequestChangeListener<HttpResponse> GraListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {

        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Returns false only when the page requires login ("1") and no user is logged in. Any other
     * isLogin value, including null, allows the action.
     */
    private boolean checkLogin(String isLogin) {
        boolean isOpenAct = true;
        if ("1".equals(isLogin) && !UserEntity.isLogin()) {
            isOpenAct = false;
        }
        return isOpenAct;
    }

    /**
     * Chooses the payment channel: 100 lets mRechargeListener start WeChat pay and 101 lets
     * zfbListener start Alipay. With any other value, both ignore a success.
     */
    int pay_type = 100;
    private OnRequestChangeListener<PayEntity> mPayDialogListener = new OnRequestChangeListener<PayEntity>() {
        @Override
        public void onSuccess(PayEntity payEntity) {
            pay_type = 100;
            mPayModel.recharge(id, "100", mRechargeListener, zfbListener);
        }

        @Override
        public void onFailure() {
            pay_type = 101;
            mPayModel.recharge(id, "101", mRechargeListener, zfbListener);
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onError() {

        }
    };
    private OnRequestChangeListener<String> zfbListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String json) {

            // An empty order string, or a pay_type other than 101, does nothing and leaves the
            // loading state as it is.
            if (!TextUtils.isEmpty(json)) {
                if (pay_type == 101) {
                    onComplete();
                    Alipay alipay = new Alipay(mContext);
                    alipay.setPayHandler(mPayHandler);
                    alipay.pay(json);
                }
            }
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onFailure() {
            onComplete();
        }

        @Override
        public void onError() {
            onComplete();
            Notification.showToastMsg(R.string.recharge_failure);
        }
    };
    private OnRequestChangeListener<HttpResponse> mRechargeListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse result) {
            // Loading is closed before WeChat is started with the raw response.
            if (pay_type == 100) {
                onComplete();
                Wechat wechat = new Wechat(mContext);
                wechat.pay(result);
            }

        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onFailure() {
            onComplete();
        }

        @Override
        public void onError() {
            onComplete();
            Notification.showToastMsg(R.string.recharge_failure);
        }
    };
    private IPay.PayHandler mPayHandler = new IPay.PayHandler() {
        @Override
        public void onPaySuccess() {
            UserEntity entity = UserEntity.getCurUser();
            // Power below 200 is raised by 50 through Grasping, so "120" becomes "170"; at 200 or
            // above it is left alone. power_value must be a decimal integer string.
            if (Integer.parseInt(entity.power_value) < 200) {
                int i = Integer.parseInt(entity.power_value) + 50;
                Grasping(String.valueOf(i));
            }
            // Keeps the part before the first '.', so "30.00" gives 30 diamonds; the fraction is
            // dropped, not rounded.
            String money = pay_money.substring(0, pay_money.indexOf("."));
            mView.Diamonds(Integer.parseInt(money));
        }

        @Override
        public void onPayFailure() {
            // Both failure callbacks close loading and show the same recharge-failure message.
            onComplete();
            Notification.showToastMsg(R.string.recharge_failure);
        }

        @Override
        public void onPayErros(String... strings) {
            onComplete();
            Notification.showToastMsg(R.string.recharge_failure);
        }
    };
    private OnRequestChangeListener<OrderEntity> mCheckOrderListener = new OnRequestChangeListener<OrderEntity>() {
        @Override
        public void onSuccess(OrderEntity orderEntity) {
            UserEntity entity = UserEntity.getCurUser();
            entity.wmoney = orderEntity.wmoney;
            AppApplication.getInstance().setCurUser(entity);

            Notification.showToastMsg(orderEntity.msg);

            mView.onRefresh();
            AppApplication.set("first_recharge", 0);
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onFailure() {
            onComplete();
        }

        @Override
        public void onError() {
            onComplete();
        }
    };

    @Override
    public void onClick(int type) {
        // Only type 1 is handled: it repeats the "100" recharge for the id last passed to
        // Recharge. Other types do nothing.
        switch (type) {
            case 1:
                mPayModel.recharge(id, "100", mRechargeListener, zfbListener);
                break;
        }
    }


}
