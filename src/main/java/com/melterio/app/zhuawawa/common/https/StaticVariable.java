/*
 * Holds one process-wide Volley RequestQueue in a static field; getRequestQueue returns null until
 * setRequestQueue has been called, so the queue must be set before requests are queued.
 */
package com.melterio.app.zhuawawa.common.https;

import com.android.volley.RequestQueue;

/**
 * 全局共用的 Volley 请求队列
 */
public class StaticVariable {
    private static RequestQueue sRequestQueue;

    public static RequestQueue getRequestQueue() {
        return sRequestQueue;
    }

    public static void setRequestQueue(RequestQueue requestQueue) {
        sRequestQueue = requestQueue;
    }
}
