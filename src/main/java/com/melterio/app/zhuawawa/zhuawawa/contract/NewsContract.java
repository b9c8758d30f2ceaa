/*
 * Declares a paged news list contract built on BaseListContract, plus a call that marks one news
 * item read by its id.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface NewsContract {
    interface View<NewsEntity> extends BaseListContract.View<NewsEntity> {
    }

    interface Presenter extends BaseListContract.Presenter {
        void newsRead(String newsId);
    }

    interface Model extends BaseModel {
        void getNews(int page, BaseListChangeListener<com.melterio.app.zhuawawa.zhuawawa.entity.NewsEntity> baseListChangeListener);

        /**
         * Takes the same newsId as the presenter's newsRead and reports through an
         * OnRequestChangeListener rather than the list listener that getNews uses.
         */
        void newsRead(String newsId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);
    }
}
