/*
 * Backs the play screen. It loads a room list, room info and refreshed state, starts and ends a
 * game, reports entering or leaving a room, and posts a power value, each through one RequestApi
 * call tagged with this class's name. Most methods pass the HttpResponse straight to an
 * OnRequestChangeListener. getRoomList parses the data field into RoomListEntity objects for a
 * BaseListChangeListener. startGame also writes the returned coin total into the current user held
 * by AppApplication before the listener runs. Every request here carries TAG, so cancelRequest
 * covers all of them.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.PlayContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PlayModel implements PlayContract.Model {
    private final String TAG = PlayModel.class.getSimpleName();

    /**
     * 存储房间列表
     */
    public ArrayList<RoomListEntity> mList = new ArrayList<>();


    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }


    @Override
    public void getRoomList(String roomid, final BaseListChangeListener<RoomListEntity> listener) {
        // The reply's data field is expected to hold a JSON array of room objects; the list
        // arrives in one response, and 0 is passed as the second onRefresh argument on every
        // refresh.
        RequestApi.playList(roomid, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                ArrayList<RoomListEntity> list = new ArrayList<>();
                // Empty or null data counts as an empty page and goes to onRefresh with an empty
                // list. Data of "[]" instead takes the size check below and ends in onNoMoreData.
                if(TextUtils.isEmpty(result.data)){
                    listener.onRefresh(list, 0);
                    return;
                }
                try {
                    JSONArray array = new JSONArray(result.data);
                    int length = array.length();
                    for (int i=0;i < length;i++){
                        RoomListEntity entity = new RoomListEntity();
                        // getString gives each element, including a nested object, as text, which
                        // is then handed to RoomListEntity.fromJson.
                        entity.fromJson(array.getString(i));
                        list.add(entity);
                    }

                    // Example: data "[{...},{...}]" builds two entities and calls onRefresh(list,
                    // 0), while "[]" builds none and calls onNoMoreData.
                    if(list.size()==0){
                        listener.onNoMoreData();
                    }else {
                        listener.onRefresh(list,0);
                    }

                } catch (JSONException e) {
                    // A JSONException partway through discards the entities already built and
                    // reports the original response through onError.
                    e.printStackTrace();
                    listener.onError(result);
                }
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError(result);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void getRoomInfo(String roomid, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.playInfo(roomid, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                // Only a bare onError is sent here, without the HttpResponse, unlike getRoomList,
                // which forwards the response.
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void startGame(String roomid, final OnRequestChangeListener<HttpResponse> listener) {

        RequestApi.startGame(roomid, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // The server's total_coin replaces the cached user's value as a string before the
                // listener is told, so the caller already sees the new balance. getCurUser must
                // return a non-null user or this line throws.
                UserEntity user = AppApplication.getInstance().getCurUser();
                user.total_coin=String.valueOf(result.total_coin);
                AppApplication.getInstance().setCurUser(user);
                // Observers are notified only after setCurUser has stored the updated user.
                UserEntity.notifyChanged(UserEntity.getCurUser());
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void enterExit(String roomid, String type, final OnRequestChangeListener<String> listener) {
        RequestApi.enterExit(roomid, type, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // Success carries no payload and the reply body is dropped, so listeners receive
                // null and must not dereference it.
                listener.onSuccess(null);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void getRefresh(String roomid, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getRefresh(roomid, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void getEnd(String play_id, String signature, String user_id, String room_id, String result,  final OnRequestChangeListener<HttpResponse> listener) {
        // All five strings are forwarded unchanged. Inside the callback, the parameter named
        // result shadows the method's result string.
        RequestApi.getEnd(play_id, signature, user_id, room_id, result,new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void Grasping(String power_value, final OnRequestChangeListener<HttpResponse> listener) {
        // The request is the same one that WebViewModel.Grasping makes, but it carries this
        // class's tag, so it is cancelled together with the other play requests.
        RequestApi.Grasping(power_value, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }
}
