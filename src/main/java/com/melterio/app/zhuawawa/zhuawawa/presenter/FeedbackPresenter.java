/*
 * Submits user feedback with a numeric type, a title and a content text through FeedbackModel, and
 * tells the view when the server accepts it. The view passed to the constructor is also cast to a
 * Context.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.FeedbackContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.FeedbackModel;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    private FeedbackContract.View mView;
    private FeedbackModel mModel;

    private Context mContext;

    public FeedbackPresenter(FeedbackContract.View view){
        this.mView = view;
        this.mModel = new FeedbackModel();

        // Throws ClassCastException if the view is not a Context subclass.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    public void feedback(int type, String title, String content) {
        // Success reaches the view. Failure and error show a toast.
        mModel.feedback(type, title, content, listener);
    }

    private OnRequestChangeListener<String> listener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String s) {
            // The returned string is dropped; the view only learns that the submission succeeded.
            mView.feedback();
        }

        // Intermediate response data is ignored.
        @Override
        public void onData(HttpResponse httpResponse) {

        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onError() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }
    };
}
