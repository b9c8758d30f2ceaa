/*
 * Shows a points-mall item and runs its exchange. getIntegralMallDetails fetches the item and
 * passes the response to the view, with a toast on failure or error. exchangeCommodity stores the
 * goods and address ids and opens an ExchangeCommodityDialog; the dialog's confirming callback
 * sends those stored ids to the model, and dialogListener closes the dialog once the request ends
 * in success, failure or error.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.IntegralMallDetailsModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.ExchangeCommodityDialog;

public class IntegralMallDetailsPresenter implements IntegralMallDetailsContract.Presenter {
    private IntegralMallDetailsContract.View mView;
    private IntegralMallDetailsModel mModel;

    private Context mContext;

    private ExchangeCommodityDialog dialog;

    public IntegralMallDetailsPresenter(IntegralMallDetailsContract.View view){
        this.mView = view;
        this.mModel = new IntegralMallDetailsModel();

        // The cast fails at construction unless the view is a Context subclass, and the dialog
        // needs that Context.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {
        switch (type){
            case 0:
                // Type 0 is the only case; any other value does nothing.
                dialog = new ExchangeCommodityDialog(mContext);
                dialog.setOnButtonClickChangeListenr(exchangeCommodityListener);
                dialog.showDialog();
                break;
        }
    }

    @Override
    // 商品详情
    public void getIntegralMallDetails(String goods_id) {
        mModel.getIntegralMallDetails(goods_id, listener);
    }


    // 兑换提交
    private String goods_id;
    private String address_id;

    @Override
    public void exchangeCommodity(String goods_id,String address_id) {
        // The ids must be stored before the dialog opens, because the dialog callback reads these
        // fields rather than receiving them as arguments.
        this.goods_id = goods_id;
        this.address_id = address_id;
        onClick(0);
    }



    // 商品详情监听
    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse o) {
            mView.getIntegralMallDetails(o);
        }

        @Override
        public void onData(HttpResponse o) {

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

    // 兑换
    private BaseDialog.OnButtonClickChangeListener exchangeCommodityListener = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {// 确认兑换
            // The dialog stays open while the request runs; dialogListener closes it when a result
            // arrives.
            mModel.exchangeCommodity(goods_id, address_id, dialogListener);
        }

        @Override
        public void onClickSure() {// 取消
            dialog.dismissDialog();
        }

        @Override
        public void onClickCopy() {

        }
    };

    private OnRequestChangeListener<HttpResponse> dialogListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse o) {
            // 提示兑换结果
            Notification.showToastMsg("兑换成功！");
            if (dialog != null ){
                dialog.dismissDialog();
            }

        }

        @Override
        public void onData(HttpResponse o) {

        }

        @Override
        public void onFailure() {
            // Only success shows a toast; failure and error just close the dialog.
            if (dialog != null){
                dialog.dismissDialog();
            }

        }

        @Override
        public void onError() {
            if (dialog != null){
                dialog.dismissDialog();
            }

        }
    };

}
