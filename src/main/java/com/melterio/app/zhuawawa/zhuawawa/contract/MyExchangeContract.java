/*
 * Declares a paged list contract for exchange records that reuses the BaseListContract view and
 * presenter; the model fetches one page by number and reports MyExchangeEntity items through a
 * BaseListChangeListener.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

public interface MyExchangeContract {
    interface View<MyExchangeEntity> extends BaseListContract.View<MyExchangeEntity> {

    }

    interface Presenter extends BaseListContract.Presenter {

    }

    interface Model extends BaseModel {
        void onMyExchange(int page, BaseListChangeListener<com.melterio.app.zhuawawa.zhuawawa.entity.MyExchangeEntity> baseListChangeListener);
    }
}
