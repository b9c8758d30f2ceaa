/*
 * Declares a paged recharge list contract on BaseListContract, plus a Diamonds call that the
 * presenter takes with no arguments and the view receives as an HttpResponse. The model fetches a
 * page by number and reports RechargeEntity items through a list listener.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

public interface RechargeContract {
    interface View<RechargeEntity> extends BaseListContract.View<RechargeEntity> {
        void Diamonds(HttpResponse response);
    }

    interface Presenter extends BaseListContract.Presenter {
        void Diamonds();
    }

    interface Model extends BaseModel {
        void getRecharge(int page, BaseListChangeListener<com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity> baseListChangeListener);
    }
}
