/*
 * Declares an empty splash view and presenter, and a model whose onConfig reports through a
 * listener with separate success and failure callbacks, neither of which carries any data.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;

public interface SplashContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends BaseModel {
        void onConfig(onConfigChangeListener configChangeListener);
    }
    interface onConfigChangeListener{
        void onConfigSuccess();
        void onConfigFailure();
    }
}
