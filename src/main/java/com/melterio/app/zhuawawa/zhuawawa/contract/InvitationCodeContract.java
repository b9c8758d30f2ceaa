/*
 * Defines the roles for entering an invitation code: the Presenter hands the code on, the Model
 * sends it with an OnRequestChangeListener<String>, and the View's getInvitation takes a String
 * info back.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface InvitationCodeContract {

    interface Model extends BaseModel {

        void fillInvitation(String invitation_code, OnRequestChangeListener<String> listener);

    }

    interface View extends BaseView {

        void getInvitation(String info);

    }


    interface Presenter extends BasePresenter {

        void fillInvitation(String invitation_code);

    }
}
