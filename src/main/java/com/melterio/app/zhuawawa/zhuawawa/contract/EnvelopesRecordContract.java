package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

public interface EnvelopesRecordContract {

    interface Model extends BaseModel {
        /**
         * Takes uid and sid directly, unlike the other list models, which take a state.
         */
        void onEnvelopesRecord(String uid, String sid, BaseListChangeListener<EnvelopesRecordEntity> listener);

    }

    /**
     * The type parameter shadows the imported EnvelopesRecordEntity.
     */
    interface View<EnvelopesRecordEntity> extends BaseListContract.View<EnvelopesRecordEntity> {
    }

    interface Presenter extends BaseListContract.Presenter {
    }
}
