/*
 * Runs the room screen: it forwards room list, room info, start-game, enter/exit, refresh,
 * grip-force and result-report calls to PlayModel. Each call has its own listener that turns
 * success, failure and error into view callbacks or toasts. The view passed to the constructor is
 * also cast to Context, and that context builds the result dialogs and the backpack Intent.
 * onClick records its id in type, which the shared dialog listener reads later to tell whether
 * CaughtDialog or CaughtNoDialog raised a button. startTimer runs a single countdown that reports
 * remaining whole seconds to the view and signals when it ends.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.PlayContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.PlayModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.KnapsackAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.CaughtDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.CaughtNoDialog;

import java.util.ArrayList;

/**
 * 获取房间---Presenter
 */
public class PlayPresenter implements PlayContract.Presenter {

    private PlayContract.View<RoomListEntity> mView;
    private PlayModel mModel;
    private Context mContext; //上下文
    private CaughtDialog caughtDialog;
    private CaughtNoDialog caughtNoDialog;
    private int type;
    private String roomid;

    public PlayPresenter(PlayContract.View<RoomListEntity> view) {
        mView = view;
        mModel = new PlayModel();
        // The cast throws ClassCastException unless the view object is itself a Context.
        this.mContext = (Context) view;
    }

    @Override
    public void onClick(int id) {
        // type is kept because mRechargeListener is shared by both dialogs and has no other way to
        // know which one is showing.
        type = id;
        switch (id){
            case 1: //popClick是
                //初始化dialog
                caughtDialog = new CaughtDialog(mContext);
                caughtDialog.setOnButtonClickChangeListenr(mRechargeListener);
                caughtDialog.showDialog();
                break;
            case 2://popClick否
                //初始化dialog
                caughtNoDialog = new CaughtNoDialog(mContext);
                caughtNoDialog.setOnButtonClickChangeListenr(mRechargeListener);
                caughtNoDialog.showDialog();
                break;
            case 3://背包
                // Case 3 goes through the view, while the sure button after case 1 starts
                // KnapsackAct directly from mContext.
                mView.startAct(KnapsackAct.class, null);
                break;
        }
    }

    @Override
    public void getRoomList(String roomid) {
        mModel.getRoomList(roomid, dataListener);
    }

    @Override
    public void getRoomInfo(String roomid) {
        mModel.getRoomInfo(roomid, mRoomInfoListener);
    }

    /**
     * 开启游戏
     * @param roomid
     */
    @Override
    public void startGame(String roomid) {
        this.roomid = roomid;
        mModel.startGame(roomid, listener);
    }

    /**
     * 进入退出房间接口
     * @param Id
     * @param type
     */
    @Override
    public void enterExit(String Id, String type) {
        mModel.enterExit(Id, type, enterExitListener);
    }

    @Override
    public void getRefresh(String Id) {
        mModel.getRefresh(Id, refreshListener);
    }

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer;
    @Override
    public void startTimer(String time) {
        try {
            // Cancelling the previous timer keeps a single countdown running; two live timers
            // would both call onTick and onTimerFinish.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A non-numeric time throws NumberFormatException, which is caught below, so no timer
            // starts and any previous one stays cancelled.
            int seconds = Integer.parseInt(time);
            // Example: time "30" gives a total of 30000 ms with a tick every 1000 ms.
            countDownTimer = new CountDownTimer(seconds * 1000 , 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29500 ms left shows as "29''".
                    mView.onTick(String.valueOf(millisUntilFinished / 1000)+"''");
                }

                @Override
                public void onFinish() {
                    // Finish is always reported with code 1 from this presenter.
                    mView.onTimerFinish(1);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时抓取力道汇报
     * @param force
     */
    @Override
    public void Grasping(String force) {
        mModel.Grasping(force,GraListener);
    }

    /**
     * 汇报抓取结果
     * @param uniqueId
     * @param signature
     * @param userId
     * @param roomNum
     * @param grabResult
     */
    @Override
    public void getEnd(String uniqueId, String signature, String userId, String roomNum,String grabResult)  {
        mModel.getEnd(uniqueId,signature,userId,roomNum,grabResult,endListener);
    }

    /**
     * 获取房间详情
     */
    private OnRequestChangeListener<HttpResponse> mRoomInfoListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse result) {
            // Only success passes the response on; failure and error both ask the view to refresh
            // instead of showing a toast.
            mView.getRoomInfo(result);
        }

        @Override
        public void onFailure() {
            mView.onGetRefresh();
        }

        @Override
        public void onError() {
            mView.onGetRefresh();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 开启游戏
     */
    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>(){

        @Override
        public void onSuccess(HttpResponse result) {
            // The view gets the response first, and then each result dialog that was ever created
            // is dismissed, so play continues with neither showing.
            mView.startGame(result);
            if (caughtDialog != null) {
                caughtDialog.dismissDialog();
            }
            if(caughtNoDialog!=null){
                caughtNoDialog.dismissDialog();
            }
            Notification.showToastMsg("开始游戏成功！");
        }

        @Override
        public void onFailure() {
            // Failure and error are handled the same way: a toast plus the view's onEn.
            Notification.showToastMsg("开始游戏失败，请稍后重试！");
            mView.onEn();
        }

        @Override
        public void onError() {
            Notification.showToastMsg("开始游戏失败，请稍后重试！");
            mView.onEn();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 获取房间数据
     */
    private BaseListChangeListener<RoomListEntity> dataListener = new BaseListChangeListener<RoomListEntity>(){
        @Override
        public void onRefresh(ArrayList<RoomListEntity> datas, int dataSource) {
            // An empty first page goes to onNoData instead of an empty list.
            if (datas.size() > 0) {
                mView.onRefreshList(datas);
            }else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<RoomListEntity> datas) {
            mView.onLoadList(datas);
        }

        @Override
        public void onFailure() {
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse result) {
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 进入退出房间接口
     */
    private OnRequestChangeListener<String> enterExitListener =new OnRequestChangeListener<String>() {
        // Success is ignored; only failure (toast) and error (view) give feedback.
        @Override
        public void onSuccess(String result) {

        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查您的网络");
        }

        @Override
        public void onError() {
            mView.onError();
        }

        @Override
        public void onData(HttpResponse result) {

        }

    };

    /**
     * 刷新接口
     */
    private OnRequestChangeListener<HttpResponse> refreshListener =new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse result) {
            // Only success reaches the view with data; failure shows a network toast and error
            // goes to onError.
            mView.getRefresh(result);
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查您的网络");
        }

        @Override
        public void onError() {
            mView.onError();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 抓取结果汇报
     */
    private OnRequestChangeListener<HttpResponse> endListener =new OnRequestChangeListener<HttpResponse>() {
        // Of the result-report outcomes only an error reaches the view; success and failure are
        // ignored.
        @Override
        public void onSuccess(HttpResponse result) {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {
            mView.onError();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 实时抓取力道
     */
    private OnRequestChangeListener<HttpResponse> GraListener =new OnRequestChangeListener<HttpResponse>() {
        // Grip-force reports get no feedback: every callback of this listener is empty.
        @Override
        public void onSuccess(HttpResponse result) {
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };



    /**
     * Dialog点击回调事件
     */
    private BaseDialog.OnButtonClickChangeListener mRechargeListener = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {
            // Both dialog types call startGameOne, so cancel behaves the same on either dialog.
            switch (type) {
                case 1://是
                    mView.startGameOne();
                    break;
                case 2://否
                    mView.startGameOne();
                    break;
            }
        }

        @Override
        public void onClickSure() {
            // type holds whatever the last onClick set; if onClick(3) ran last, no branch matches
            // and the sure button does nothing.
            switch (type) {
                case 1://是
                    if (caughtDialog != null) {
                        caughtDialog.dismissDialog();
                        //跳转到背包
                        mContext.startActivity(new Intent(mContext, KnapsackAct.class));
                    }

                    break;
                case 2://否
                    if(caughtNoDialog!=null){
                        caughtNoDialog.dismissDialog();
                    }

                    break;
            }
        }

        @Override
        public void onClickCopy() {

        }
    };
}
