/*
 * Defines the roles for adding or editing a delivery address: the Presenter takes the form fields,
 * the Model sends them and reports through an OnRequestChangeListener<String>, and the View gets
 * only addedAddress(), with no arguments.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 新增/编辑 收货地址
 */

public interface AddressContract {

    interface Model extends BaseModel {
        void addedAddress(String consignee, String phone, String province, String city, String district, String address, OnRequestChangeListener<String> callback);

        /**
         * Takes the same six fields as addedAddress plus the id of the address to change; the View
         * has no separate callback for an edit.
         */
        void editAddress(String consignee, String phone, String province, String city, String district, String address, String id, OnRequestChangeListener<String> callback);

    }

    interface View extends BaseView {
        void addedAddress();
    }

    interface Presenter extends BasePresenter {
        void addedAddress(String consignee, String phone, String province, String city, String district, String address);

        void editAddress(String consignee, String phone, String province, String city, String district, String address, String id);
    }

}
