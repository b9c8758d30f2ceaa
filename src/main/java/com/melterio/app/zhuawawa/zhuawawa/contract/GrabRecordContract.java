/*
 * Defines the roles for the grab record list. The Model loads a page by number through a
 * BaseListChangeListener, while View and Presenter add nothing to BaseListContract, so paging and
 * display come entirely from there.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.GrabRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

/**
 * 抓取记录
 */

public interface GrabRecordContract {


    interface Model extends BaseModel {
        /**
         * Pages count from 1: page 1 refreshes the list and later pages append.
         */
        void getGrabRecord(int page, BaseListChangeListener<GrabRecordEntity> listener);

    }

    interface View<GrabRecordEntity> extends BaseListContract.View<GrabRecordEntity> {

    }

    interface Presenter extends BaseListContract.Presenter {

    }
}
