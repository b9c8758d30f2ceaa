/*
 * Defines the roles for the record lists. The Model has two loaders, getConsumptionRecord and
 * getIntegral, which both page with ConsumptionRecordEntity, and the Presenter's onJudge(int type)
 * is its only entry beyond BaseListContract.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConsumptionRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

/**
 * 消费记录
 */

public interface ConsumptionRecordContract {
    interface Model extends BaseModel {

        void getConsumptionRecord(int page, BaseListChangeListener<ConsumptionRecordEntity> listener);

        void getIntegral(int page,BaseListChangeListener<ConsumptionRecordEntity> listener);
    }

    interface View<ConsumptionRecordEntity> extends BaseListContract.View<ConsumptionRecordEntity> {
    }

    interface Presenter extends BaseListContract.Presenter {

        void onJudge(int type);
    }
}
