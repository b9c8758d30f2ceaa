/*
 * Declares the same presenter and model methods as the ranking contract: consumption comes through
 * a list listener and recharge through an HttpResponse listener. The view offers only
 * onRefreshList and onError, so no view callback takes the recharge response.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

public interface RankingLastContract {
    interface View extends BaseView {
        void onRefreshList(ArrayList<RankingConsumptionEntity> list);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getRankingConsumption();

        void getRankingRecharge();
    }

    interface Model extends BaseModel {
        void getRankingConsumption(BaseListChangeListener<RankingConsumptionEntity> baseListChangeListener);

        void getRankingRecharge(OnRequestChangeListener<HttpResponse> onRequestChangeListener);
    }
}
