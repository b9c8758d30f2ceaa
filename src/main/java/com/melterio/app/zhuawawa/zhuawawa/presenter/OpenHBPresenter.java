/*
 * Connects the open-red-envelope view to OpenHBModel and to a RedEnvelopesDialog. getOpenHB sends
 * a coordinate to the model, and the model's callbacks on listener pass refreshed items and
 * response meta to the view and end its loading state. onClick(1) builds the dialog from the
 * context given to setContext. onDialogReceive, setDialogInfo and onDismissDialog then act on that
 * same stored dialog, so they depend on it having been built first. The dialog's cancel button
 * calls back into the view's onDialogReceive, and its sure button dismisses the dialog.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.OpenHBContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.OpenHBEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.OpenHBModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.RedEnvelopesDialog;

import java.util.ArrayList;

/**
 * 红包模块--开红包Presenter
 */
public class OpenHBPresenter implements OpenHBContract.Presenter {

    private OpenHBContract.View mView;
    private OpenHBModel mModel;
    private Context mContext;
    private RedEnvelopesDialog redEnvelopesDialog; //红包详细信息Dialog

    /**
     * 获取开红包
     */
    private BaseListChangeListener<OpenHBEntity> listener = new BaseListChangeListener<OpenHBEntity>(){
        // Refresh is the only callback that hands items to the view; every callback except onData
        // also calls onComplete so the view can leave its loading state.
        @Override
        public void onRefresh(ArrayList<OpenHBEntity> datas, int dataSource) {
            mView.getOpenHB(datas);
            mView.onComplete();
        }

        @Override
        public void onLoad(ArrayList<OpenHBEntity> datas) {
            // Loaded pages are dropped here, and only completion is signalled.
            mView.onComplete();
        }

        @Override
        public void onFailure() {
            mView.onComplete();
        }

        @Override
        public void onError(HttpResponse result) {
            mView.onComplete();
        }

        @Override
        public void onNoMoreData() {
            mView.onComplete();
        }

        @Override
        public void onData(HttpResponse result) {
            // Only result.meta is forwarded, not the whole response.
            mView.onData(result.meta);
        }
    };

    public OpenHBPresenter(OpenHBContract.View view) {
        mView = view;
        mModel = new OpenHBModel();
    }

    @Override
    public void onClick(int id) {
        switch (id){
            case 1://详细
                // mContext comes from setContext(), so that must be called before this case runs.
                // Each click builds a new dialog and replaces the stored reference.
                redEnvelopesDialog = new RedEnvelopesDialog(mContext);
                redEnvelopesDialog.setOnButtonClickChangeListenr(mRechargeListener);
                redEnvelopesDialog.showDialog();
                break;
        }
    }

    @Override
    public void getOpenHB(String coordinate) {
        // Nothing is returned here; results come back through listener.
        mModel.getOpenHB(coordinate, listener);
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onDialogReceive() {
        // There is no null check here, so onClick(1) must have created the dialog before this is
        // called.
        redEnvelopesDialog.rotateOnYCoordinate();
    }

    @Override
    public void onDismissDialog() {
        if (redEnvelopesDialog != null) {
            redEnvelopesDialog.dismissDialog();
        }
    }

    @Override
    public void setDialogInfo(OpenHBEntity entity) {
        // This has the same precondition as onDialogReceive: the dialog must already exist.
        redEnvelopesDialog.onText(entity);
    }

    /**
     * Dialog点击回调事件
     */
    private BaseDialog.OnButtonClickChangeListener mRechargeListener = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {
            // Cancel does not close the dialog; it hands control to the view's onDialogReceive.
            mView.onDialogReceive();
        }

        @Override
        public void onClickSure() {
            if (redEnvelopesDialog != null) {
                redEnvelopesDialog.dismissDialog();
            }
        }

        @Override
        public void onClickCopy() {

        }
    };
}
