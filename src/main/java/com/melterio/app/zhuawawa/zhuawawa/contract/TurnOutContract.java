/*
 * Declares the contract for a turn-out of a money amount passed as a String: the model reports
 * through a String listener, and the view has onTurnOut plus onLoading and onComplete.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface TurnOutContract {
    interface View extends BaseView {
        void onTurnOut();

        void onLoading();

        void onComplete();
    }
    interface Presenter extends BasePresenter{
        void onTurnOut(String money);
    }
    interface Model extends BaseModel{
        void onTurnOut(String money, OnRequestChangeListener<String> onRequestChangeListener);
    }
}
