/*
 * Defines the roles for the home screen: the Model checks for an update, loads dolls page by page
 * and loads the slider. The View gets the update response, the slider list and the list callbacks
 * from BaseListContract, and also answers a permission check.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.entity.DollsEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.SliderEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

public interface HomeContract {
    interface Model extends BaseModel {
        void onUpdate(OnRequestChangeListener<HttpResponse> listener);


        void getHomeData(int page, BaseListChangeListener<DollsEntity> listener);

        void getSlider(BaseListChangeListener<SliderEntity> listener);

    }

    interface View<DollsEntity> extends BaseListContract.View<DollsEntity> {
        /**
         * Returns a boolean, unlike the other View methods, so the answer goes back to whoever
         * calls it.
         */
        boolean requestPermission();

        void onUpdate(HttpResponse httpResponse);

        /**
         * The Model reports slider items through a BaseListChangeListener, but the View receives
         * them as one plain ArrayList.
         */
        void getSlider(ArrayList<SliderEntity> sliderEntries);
    }

    interface Presenter extends BaseListContract.Presenter {
        /**
         * checkUpdate takes the download url, update logs and force flag; Model.onUpdate takes none.
         */
        void checkUpdate(String download_url, String update_logs, String update_force);

        void onUpdate();

        void sliderData();
    }


}
