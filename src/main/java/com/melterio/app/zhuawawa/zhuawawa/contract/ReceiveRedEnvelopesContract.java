/*
 * Declares the contract for one receive request. The presenter gets a Context through setContext
 * and takes an id, coordinate, deposit and load. The model method takes them with a listener for
 * an HttpResponse, and the view's onReceiveHB takes that same response type.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface ReceiveRedEnvelopesContract {
    interface View extends BaseView {
        void onReceiveHB(HttpResponse response);
    }

    interface Presenter extends BasePresenter {
        void onReceiveHB(String id, String coordinate, String deposit, String load);

        void setContext(Context context);
    }

    interface Model extends BaseModel {
        /**
         * Same four strings in the same order as the presenter call: id, coordinate, deposit,
         * load.
         */
        void onReceiveHB(String id, String coordinate, String deposit, String load, OnRequestChangeListener<HttpResponse> onRequestChangeListener);
    }
}
