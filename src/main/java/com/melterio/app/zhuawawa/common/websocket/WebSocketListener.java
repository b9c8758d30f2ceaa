/*
 * Wraps an OkHttp WebSocketListener: it keeps the socket handed to onOpen, passes open and failure
 * on to one optional OnConnectSuccessListener, and lets endSocket close that socket. The stored
 * socket is cleared only by onFailure and endSocket, so endSocket sends a close only while a
 * socket from onOpen is still held.
 */
package com.melterio.app.zhuawawa.common.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * 弹幕 WebSocket 的监听：报告连接成功或失败，endSocket 关闭连接
 */
public class WebSocketListener extends okhttp3.WebSocketListener {
    private OnConnectSuccessListener mListener;
    /**
     * Set in onOpen and cleared on failure or in endSocket; OkHttp calls these callbacks on its
     * own thread, not the main thread.
     */
    private WebSocket mWebSocket;

    public interface OnConnectSuccessListener {
        void onConnectSuccess();

        void onConnectFailure();
    }

    public void setListener(OnConnectSuccessListener listener) {
        mListener = listener;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        mWebSocket = webSocket;
        if (mListener != null) {
            mListener.onConnectSuccess();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // After a failure OkHttp has already torn the socket down, so it is dropped here and a
        // later endSocket does nothing.
        mWebSocket = null;
        if (mListener != null) {
            mListener.onConnectFailure();
        }
    }

    public void endSocket() {
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code; a null reason sends none. The field is
            // cleared so that repeated calls close only once.
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
    }
}
