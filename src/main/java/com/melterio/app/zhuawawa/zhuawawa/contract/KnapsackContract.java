/*
 * Defines the roles for the knapsack list. The Model loads a page by number through a
 * BaseListChangeListener, while View and Presenter add nothing to BaseListContract, so paging and
 * list display come entirely from there.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.KnapsackEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

/**
 * 背包
 */

public interface KnapsackContract {

    interface Model extends BaseModel {
        /**
         * Pages count from 1: page 1 refreshes the list and later pages append.
         */
        void getKnapsack(int page, BaseListChangeListener<KnapsackEntity> listener);

    }

    interface View<KnapsackEntity> extends BaseListContract.View<KnapsackEntity> {
    }

    interface Presenter extends BaseListContract.Presenter {
    }
}
