/*
 * Defines the roles for the withdrawal record list. The Model loads a page by number through a
 * BaseListChangeListener, while View and Presenter add nothing to BaseListContract, so paging and
 * display come from there.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

/**
 * 提现记录
 */

public interface CashWithdrawalRecordContract {

    interface Model extends BaseModel {

        /**
         * The page goes to the server as a string.
         */
        void onCashWithdrawalRecord(int page, BaseListChangeListener<CashWithdrawalRecordEntity> listener);
    }

    interface View<CashWithdrawalRecordEntity> extends BaseListContract.View<CashWithdrawalRecordEntity> {

    }

    interface Presenter extends BaseListContract.Presenter {

    }
}
