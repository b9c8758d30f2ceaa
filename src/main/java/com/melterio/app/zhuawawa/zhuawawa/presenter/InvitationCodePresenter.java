/*
 * Submits an invitation code through InvitationCodeModel and passes the string returned on success
 * to the view; failures and errors give the view no callback.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationCodeContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.InvitationCodeModel;

public class InvitationCodePresenter implements InvitationCodeContract.Presenter {
    private InvitationCodeContract.View mView;
    private InvitationCodeModel mModel;

    private Context mContext;

    public InvitationCodePresenter(InvitationCodeContract.View view){
        this.mView = view;
        this.mModel = new InvitationCodeModel();

        // The view must be a Context subclass, or this cast throws.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    public void fillInvitation(String invitation) {
        mModel.fillInvitation(invitation, fillListener);
    }

    private OnRequestChangeListener<String> fillListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String s) {
            // The success string goes to the view unchanged.
            mView.getInvitation(s);
        }

        @Override
        public void onData(HttpResponse httpResponse) {

        }

        // There is no toast or view callback on failure, unlike the feedback presenter.
        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }
    };
}
