/*
 * Declares a settings screen contract: the presenter takes resume, click-by-id, update and
 * checkbox events plus a Context, the model's onCheckUpdate answers with either a path or
 * onNoUpate, and the view covers a cache String, an animation start and stop, an Intent, finishing
 * and a boolean permission request.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;
import android.content.Intent;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BaseView;

public interface SetContract {
    interface View extends BaseView {
        void onCache(String time);

        void onStartAnim();

        void onStopAnim();

        void onScore(Intent intent);

        void onFinish();

        boolean requestPermission();
    }

    interface Presenter {
        void onResume();

        void onClick(int id);

        void onUpdate();

        void onCheck(boolean rb);

        void setContext(Context context);

    }

    interface Model extends BaseModel {
        void onCheckUpdate(onCheckUpdateListener onCheckUpdateListener);
    }

    interface onCheckUpdateListener {
        void onUpdate(String path);

        void onNoUpate();
    }

}
