/*
 * Declares the contract for loading one exchange record's details by id: the presenter takes the
 * id, the model takes the same id plus a listener for an HttpResponse, and the view's
 * getMyExchangeDetails receives that response type.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface MyExchangeDetailsContract {
    interface View extends BaseView {
        void getMyExchangeDetails(HttpResponse response);
    }

    interface Presenter extends BasePresenter {
        void getMyExchangeDetails(String id);
    }

    interface Model extends BaseModel {
        void getMyExchangeDetails(String id, OnRequestChangeListener<HttpResponse> onRequestChangeListener);
    }
}
