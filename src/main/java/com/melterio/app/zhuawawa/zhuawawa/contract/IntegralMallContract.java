/*
 * Defines the roles for the mall list: the Model loads IntegralMallEntity pages. The Presenter and
 * View also carry the same update check as the home screen, a Meta callback onNumber and a Context
 * setter.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

/**
 * 积分商城
 */

public interface IntegralMallContract {

    interface Model extends BaseModel {
        void onIntegralMall( int page, BaseListChangeListener<IntegralMallEntity> listener);


    }

    interface View<IntegralMallEntity> extends BaseListContract.View<IntegralMallEntity> {
        boolean requestPermission();

        void onUpdate(HttpResponse httpResponse);
        /**
         * The Meta object reaches the View apart from the list items, through this separate
         * callback.
         */
        void onNumber(Meta meta);
    }

    interface Presenter extends BaseListContract.Presenter {


        void checkUpdate(String download_url, String update_logs, String update_force);

        void onUpdate();


        void onContext(Context mContext);
    }

}
