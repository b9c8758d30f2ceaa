package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

public interface EnvelopesRecordContract {

    interface Model extends BaseModel {
        /**
         * Takes the page and the record type as strings; the other list models take an int page.
         */
        void onEnvelopesRecord(String page, String type, BaseListChangeListener<EnvelopesRecordEntity> listener);

    }

    /**
     * The type parameter shadows the imported EnvelopesRecordEntity.
     */
    interface View<EnvelopesRecordEntity> extends BaseListContract.View<EnvelopesRecordEntity> {
    }

    interface Presenter extends BaseListContract.Presenter {
    }
}
