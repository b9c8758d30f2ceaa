package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface PlayContract {
    /**
     * RoomListEntity is a type parameter here, not the entity class.
     */
    interface View<RoomListEntity> extends BaseListContract.View<RoomListEntity> {
        void onTick(String time);

        void onTimerFinish(int finishTime);

        void getRoomInfo(HttpResponse httpResponse);

        void getRefresh(HttpResponse httpResponse);

        void onGetRefresh();

        void onEn();

        void startGame(HttpResponse httpResponse);

        void startGameOne();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the finish time as a String, while the view's onTimerFinish receives an int.
         */
        void startTimer(String finishTime);

        void getRoomInfo(String roomId);

        void getRefresh(String roomId);

        void enterExit(String userId, String roomId);

        void startGame(String userId);

        void Grasping(String roomId);

        /**
         * The model's getEnd takes a user id in the third position where this one takes roomId.
         */
        void getEnd(String result, String e, String roomId, String bpmScoreL, String flvScoreL);

        void getRoomList(String currentTime);
    }

    interface Model extends BaseModel {
        void getRoomInfo(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getRefresh(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        /**
         * Unlike the other model calls here, this one reports a String rather than an
         * HttpResponse.
         */
        void enterExit(String userId, String roomId, OnRequestChangeListener<String> onRequestChangeListener);

        void startGame(String userId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void Grasping(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getEnd(String result, String ee, String userId, String bpmScoreL, String flvScoreL, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getRoomList(String currentTime, BaseListChangeListener<com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity> baseListChangeListener);
    }

}
