/*
 * Drives the address list screen: it pages address data through AddressListModel and opens confirm
 * dialogs for setting a default address or deleting one. All list results arrive through one
 * shared listener, which turns an empty refresh into the no-data state and moves the page counter
 * back after a failed request. defaultAddress or deleteAddress stores the address id in a field
 * before showing a dialog, and that dialog's button listener later reads the field to send the
 * request. The view passed in must also be a Context, because the dialogs are built from it.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AddressListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.AddressListModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.DefaultDalog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.DeleteAddressDalog;

import java.util.ArrayList;

/**
 * 地址列表
 */
public class AddressListPresenter implements AddressListContract.Presenter {

    private AddressListContract.View<AddressListEntity> mView;
    private AddressListModel mModel;
    private Context mContext;
    //分页
    private int mPage = 1;
    /**
     * Address id for the pending dialog action; set by defaultAddress and deleteAddress, read when
     * a dialog's action button is pressed.
     */
    private String id;
    //刷新加载
    private BaseListChangeListener<AddressListEntity> listener = new BaseListChangeListener<AddressListEntity>() {
        @Override
        public void onRefresh(ArrayList<AddressListEntity> list, int total) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<AddressListEntity> list) {
            mView.onLoadList(list);
        }

        @Override
        public void onFailure() {
            // The page that failed is asked for again by the next load.
            mPage = Math.max(1, mPage - 1);
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse result) {
            // Same rollback as onFailure. Example: onLoad moves mPage from 3 to 4, the error sets
            // it back to 3; after a refresh mPage is 1 and stays 1.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }
    };

    //设置默认地址
    private OnRequestChangeListener<String> defaultListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String string) {
            mView.defaultAddress();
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

    //删除地址
    private OnRequestChangeListener<String> deleteListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String string) {
            // The delete dialog closes only here, so after an error or failure it stays open and
            // delete can be pressed again.
            mView.deleteAddress();
            if (dalog != null) {
                dalog.dismissDialog();
            }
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

    //默认地址点击监听
    private BaseDialog.OnButtonClickChangeListener listenerDefaultDalog = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {
            //点了默认地址按钮
            mModel.defaultAddress(id, defaultListener);
            // The dialog is dismissed as soon as the request is sent, before its result is known.
            if (defaultDalog != null) {
                defaultDalog.dismissDialog();
            }
        }

        @Override
        public void onClickSure() {
            //点了取消按钮
            if (defaultDalog != null) {
                defaultDalog.dismissDialog();
            }
        }

        @Override
        public void onClickCopy() {

        }
    };

    //设置为默认地址弹框
    private DefaultDalog defaultDalog;

    //删除地址弹框
    private DeleteAddressDalog dalog;

    //删除按钮点击监听
    private BaseDialog.OnButtonClickChangeListener listenerDalog = new BaseDialog.OnButtonClickChangeListener() {
        // Only sends the delete request; the dialog is dismissed by deleteListener once the
        // request succeeds.
        @Override
        public void onClickCancel() {
            //点了删除按钮
            mModel.deleteAddress(id, deleteListener);
        }

        @Override
        public void onClickSure() {
            //点了取消按钮
            if (dalog != null) {
                dalog.dismissDialog();
            }
        }

        @Override
        public void onClickCopy() {

        }
    };

    public AddressListPresenter(AddressListContract.View<AddressListEntity> view) {
        mView = view;
        mModel = new AddressListModel();
        // The cast throws ClassCastException unless the view is a Context; this context builds
        // both dialogs.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {
        // Only type 1 is handled; it shows the delete dialog without setting id, so the request
        // uses whichever id was stored last.
        switch (type) {
            case 1:
                //删除地址
                dalog = new DeleteAddressDalog(mContext);
                dalog.setOnButtonClickChangeListenr(listenerDalog);
                dalog.showDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getAddressList(mPage, listener);
    }

    @Override
    public void onLoad() {
        // Raised before the request so the next page is asked for; the listener lowers it again if
        // the request fails.
        mPage++;
        mModel.getAddressList(mPage, listener);
    }

    @Override
    public void defaultAddress(String id) {
        // Stored before the dialog is shown so listenerDefaultDalog can send it when the default
        // button is pressed.
        this.id = id;
        defaultDalog = new DefaultDalog(mContext);
        defaultDalog.setOnButtonClickChangeListenr(listenerDefaultDalog);
        defaultDalog.showDialog();
    }

    @Override
    public void deleteAddress(String id) {
        this.id = id;
        // Each call builds a new dialog and replaces the field, so deleteListener dismisses only
        // the latest one.
        dalog = new DeleteAddressDalog(mContext);
        dalog.setOnButtonClickChangeListenr(listenerDalog);
        dalog.showDialog();
    }
}
