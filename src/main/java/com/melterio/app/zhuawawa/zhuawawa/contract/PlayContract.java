/*
 * Declares the contract for a play room. The view is a BaseListContract list view of room items
 * that also receives room info, refresh and start-game responses, timer ticks and a finish time.
 * The presenter covers the timer, room info and refresh, entering or leaving a room, starting a
 * game, Grasping with a power value, reporting the end and loading the room list. Every presenter
 * call except startTimer has a model method with the same arguments plus a listener.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseListContract;
import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface PlayContract {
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
         * The finish time arrives here as a String, while the view's onTimerFinish takes an int.
         */
        void startTimer(String finishTime);

        void getRoomInfo(String roomId);

        void getRefresh(String roomId);

        void enterExit(String roomId, String type);

        void startGame(String roomId);

        void Grasping(String power_value);

        /**
         * The five strings go on to the model in this order.
         */
        void getEnd(String play_id, String signature, String user_id, String room_id, String result);

        void getRoomList(String roomId);
    }

    interface Model extends BaseModel {
        void getRoomInfo(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getRefresh(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        /**
         * Unlike the other single-request model calls here, its listener carries a String rather
         * than an HttpResponse.
         */
        void enterExit(String roomId, String type, OnRequestChangeListener<String> onRequestChangeListener);

        void startGame(String roomId, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void Grasping(String power_value, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getEnd(String play_id, String signature, String user_id, String room_id, String result, OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void getRoomList(String roomId, BaseListChangeListener<com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity> baseListChangeListener);
    }

}
