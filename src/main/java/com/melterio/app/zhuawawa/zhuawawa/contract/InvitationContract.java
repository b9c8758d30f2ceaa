/*
 * Defines the roles for the invitation screen: the Model fetches invitation data and share data,
 * each with an OnRequestChangeListener<HttpResponse>, and the View receives only the invitation
 * response. The Presenter also takes a Context and has onInvitation, which takes a platform type,
 * url, title, image and text.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface InvitationContract {


    interface Model extends BaseModel {

        void getInvitation(OnRequestChangeListener<HttpResponse> callback);

        void getShare(OnRequestChangeListener<HttpResponse> listener);

    }

    interface View extends BaseView {

        void getInvitation(HttpResponse httpResponse);

    }


    interface Presenter extends BasePresenter {

        /**
         * Has no Model counterpart. type picks the platform and imgResId is a drawable id.
         */
        void onInvitation(int type, String url, String title, int imgResId, String info);

        void getInvitation();

        void setContext(Context context);

        void getShare();
    }
}
