/*
 * Defines the roles for a gift detail screen: the Presenter asks for details or for an exchange by
 * id, and the Model makes each request with an OnRequestChangeListener<HttpResponse>. The View
 * receives the details response but only a bare exchange() signal, with no data.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 礼品详情
 */

public interface DetailsContract {
    interface Model extends BaseModel{
        /**
         * getDetails also takes an include suffix (",order" or empty); exchange takes only the id.
         */
        void getDetails(String id, String order, OnRequestChangeListener<HttpResponse> callback);
        void exchange(String id, OnRequestChangeListener<HttpResponse> callback);
    }

    interface View extends BaseView{
        void getDetails(HttpResponse httpResponse);

        void exchange();
    }
    interface  Presenter extends BasePresenter{
        void getDetails(String id, String order);
        void exchange(String id);

    }

}
