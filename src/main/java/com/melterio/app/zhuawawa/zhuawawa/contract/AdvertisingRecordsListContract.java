/*
 * Defines the roles for the ad-viewing record list. The Model loads one page at a time through a
 * BaseListChangeListener, while View and Presenter add nothing to BaseListContract, so paging and
 * list display come entirely from there.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.AdvertisingRecordsListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

public interface AdvertisingRecordsListContract {

    interface Model extends BaseModel {
        void getAdvertisingRecords(int page, BaseListChangeListener<AdvertisingRecordsListEntity> listener);

    }

    interface View<AdvertisingRecordsListEntity> extends BaseListContract.View<AdvertisingRecordsListEntity> {

    }

    interface Presenter extends BaseListContract.Presenter {

    }
}
