/*
 * Defines the roles for the address list: paging comes from BaseListContract, and the Model loads
 * a page through a BaseListChangeListener and also deletes an address or marks one as default by
 * its id. The View is told of a delete or a default change with no arguments.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.AddressListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 地址列表管理
 */

public interface AddressListContract {

    interface Model extends BaseModel {
        /**
         * Pages count from 1: page 1 refreshes the list and later pages append.
         */
        void getAddressList(int page, BaseListChangeListener<AddressListEntity> listener);

        void deleteAddress(String address_id, OnRequestChangeListener<String> listener);

        void defaultAddress(String address_id, OnRequestChangeListener<String> listener);
    }

    /**
     * The type parameter is named AddressListEntity, so inside this interface it shadows the
     * imported entity class and stands for any type.
     */
    interface View<AddressListEntity> extends BaseListContract.View<AddressListEntity> {
        void deleteAddress();

        void defaultAddress();
    }

    interface Presenter extends BaseListContract.Presenter {
        void deleteAddress(String address_id);

        void defaultAddress(String address_id);
    }

}
