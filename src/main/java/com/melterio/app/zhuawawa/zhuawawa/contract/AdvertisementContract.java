/*
 * Defines the roles for watching an ad to earn coins: the Presenter asks for an ad and then claims
 * coins for it, the Model makes both requests with an OnRequestChangeListener<HttpResponse>, and
 * the View gets the raw HttpResponse of each.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 广告
 */

public interface AdvertisementContract {


    interface Model extends BaseModel {

        void getAdvertisement(OnRequestChangeListener<HttpResponse> listener);

        /**
         * ad_token names the ad that was watched and coin_number the coins claimed for it.
         */
        void getCoinViaViewAds(String ad_token, String coin_number, OnRequestChangeListener<HttpResponse> listener);

    }

    interface View extends BaseView {

        void getAdvertisement(HttpResponse httpResponse);

        void getCoinViaViewAds(HttpResponse httpResponse);
    }

    interface Presenter extends BasePresenter {

        void getAdvertisement();

        /**
         * Takes the same arguments as the Model call but no listener; the result has a matching
         * View method with the same name.
         */
        void getCoinViaViewAds(String ad_token, String coin_number);
    }

}
