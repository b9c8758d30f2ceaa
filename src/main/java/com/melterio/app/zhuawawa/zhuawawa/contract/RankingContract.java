/*
 * Declares a ranking contract with two leaderboards. For consumption, the model delivers
 * RankingConsumptionEntity items through a list listener and the view takes them as an ArrayList
 * in onRefreshList. For recharge, the model reports a raw HttpResponse, and the view's
 * getRankingRecharge receives that response type. The view also has an onError callback with no
 * arguments.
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

public interface RankingContract {
    interface View extends BaseView {
        void onRefreshList(ArrayList<RankingConsumptionEntity> list);

        void onError();

        void getRankingRecharge(HttpResponse httpResponse);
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
