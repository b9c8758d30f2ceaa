package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface FeedbackContract {
    interface Model extends BaseModel {
        /**
         * type is an int category; title and content are the feedback text. The result is a String.
         */
        void feedback(int type, String title, String content, OnRequestChangeListener<String> listener);

    }

    interface View extends BaseView {
        void feedback();
    }

    interface Presenter extends BasePresenter {
        void feedback(int type, String title, String content);
    }
}
