/*
 * Loads advertisement data and claims the coin reward for watching an ad, both through
 * AdvertisementModel. The raw HttpResponse of each request goes straight to the view. Only the ad
 * fetch tells the user about network trouble, with a toast; a failed coin claim shows nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisementContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.AdvertisementModel;

/**
 * 广告视频
 */
public class AdvertisementPresenter implements AdvertisementContract.Presenter {
    private AdvertisementContract.View mView;
    private AdvertisementModel mModel;
    private Context mContext;

    /**
     * Callback for getAdvertisement; error and failure both show the same network toast.
     */
    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            mView.getAdvertisement(response);
        }

        @Override
        public void onError() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 观看广告领取金币
     */
    private OnRequestChangeListener<HttpResponse> mlistener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            mView.getCoinViaViewAds(response);
        }

        // Error and failure of the coin claim produce no view call and no toast.
        @Override
        public void onError() {
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    public AdvertisementPresenter(AdvertisementContract.View view) {
        mView = view;
        mModel = new AdvertisementModel();
        // A view that is not a Context is accepted here; mContext then stays null instead of the
        // cast throwing.
        if (view instanceof Context) {
            mContext = (Context) view;
        }
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void getAdvertisement() {
        mModel.getAdvertisement(listener);
    }

    @Override
    public void getCoinViaViewAds(String token, String numbers) {
        // token and numbers go to the model unchanged; the result arrives in mlistener.
        mModel.getCoinViaViewAds(token, numbers, mlistener);
    }
}
