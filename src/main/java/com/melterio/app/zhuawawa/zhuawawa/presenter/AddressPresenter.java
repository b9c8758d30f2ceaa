/*
 * Sends add-address and edit-address requests through AddressModel and reports success to the
 * view. Both requests call addedAddress on the view when they succeed, so the view is told the
 * same thing either way; error and failure results are dropped.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.AddressModel;

/**
 * 添加地址
 */
public class AddressPresenter implements AddressContract.Presenter {

    private AddressContract.View mView;
    private AddressModel mModel;
    private Context mContext;

    /**
     * Callback for new addresses; only onSuccess has an effect.
     */
    private OnRequestChangeListener<String> listener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess( String string) {
            mView.addedAddress();
        }

        @Override
        public void onError() {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * Callback for edits; on success it calls the same view method as the add callback.
     */
    private OnRequestChangeListener<String> editListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess( String string) {
            mView.addedAddress();
        }

        @Override
        public void onError() {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    public AddressPresenter(AddressContract.View view) {
        mView = view;
        mModel = new AddressModel();
        // The cast throws ClassCastException unless the view is a Context.
        mContext = (Context) view;
    }

    @Override
    public void addedAddress(String consignee, String phone, String province, String city, String district, String address) {
        mModel.addedAddress(consignee, phone, province, city, district, address,listener);
    }

    @Override
    public void editAddress(String consignee, String phone, String province, String city, String district, String address, String id) {
        // Takes the same fields as addedAddress plus the id of the address being changed.
        mModel.editAddress(consignee, phone, province, city, district, address,id, editListener);
    }


    @Override
    public void onClick(int type) {

    }
}
