/*
 * Declares the contract for fetching OpenHB items by a coordinate string and showing one chosen
 * item in a dialog. The presenter takes a Context through setContext, starts the fetch with
 * getOpenHB, and drives the dialog with setDialogInfo, onDialogReceive and onDismissDialog. The
 * view has onLoading and onComplete signals and its own onDialogReceive callback.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.entity.OpenHBEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

public interface OpenHBContract {
    interface View extends BaseView {
        void onData(Meta meta);

        void getOpenHB(ArrayList<OpenHBEntity> list);

        void onComplete();

        void onLoading();

        void onDialogReceive();
    }

    interface Presenter extends BasePresenter {
        void setDialogInfo(OpenHBEntity entity);

        void onDialogReceive();

        void onDismissDialog();

        void setContext(Context context);

        void getOpenHB(String coordinate);
    }

    interface Model extends BaseModel {
        /**
         * Items for coordinate come back through a list listener; the view gets them as an
         * ArrayList, plus a Meta via onData.
         */
        void getOpenHB(String coordinate, BaseListChangeListener<OpenHBEntity> baseListChangeListener);
    }
}
