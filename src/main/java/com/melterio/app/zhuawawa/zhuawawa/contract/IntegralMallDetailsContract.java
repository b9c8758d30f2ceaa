/*
 * Defines the roles for one mall item: the Presenter asks for its details or exchanges it, and the
 * Model makes both requests with an OnRequestChangeListener<HttpResponse>. The View has only the
 * details callback, so an exchange result has no method of its own here.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface IntegralMallDetailsContract {

    interface Model extends BaseModel {

        void getIntegralMallDetails(String goodId, OnRequestChangeListener<HttpResponse> listener);

        /**
         * Exchange needs the address id, but the details lookup does not.
         */
        void exchangeCommodity(String goodId, String address_id, OnRequestChangeListener<HttpResponse> listener);

    }

    interface View extends BaseView {

        void getIntegralMallDetails(HttpResponse httpResponse);

    }

    interface Presenter extends BasePresenter {

        void getIntegralMallDetails(String goodId);

        void exchangeCommodity(String goodId, String address_id);

    }


}
