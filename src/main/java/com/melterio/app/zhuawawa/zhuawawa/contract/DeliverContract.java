/*
 * Defines the roles for shipping items: the Model lists deliverable entries page by page and sends
 * one request that ships the items named in ids to a single address id. Besides the list
 * callbacks, the View gets deliveGoods() and Reset(), both without arguments.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.entity.DeliverEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 发货管理
 */

public interface DeliverContract {
    interface Model extends BaseModel {
        void deliveGoods(String ids, String address_id, OnRequestChangeListener<HttpResponse> listener);

        void listDeliver(int page, BaseListChangeListener<DeliverEntity> listener);

    }

    interface View<DeliverEntity> extends BaseListContract.View<DeliverEntity> {
        void deliveGoods();

        void Reset();
    }

    interface Presenter extends BaseListContract.Presenter {
        void deliveGoods(String ids, String address_id);
    }

}
