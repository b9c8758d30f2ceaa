/*
 * Collects request parameters in one JSONObject that getParams hands out directly. A pair that
 * JSONObject rejects, such as a null key or a non-finite number, is dropped with a stack trace
 * instead of thrown.
 */
package com.melterio.app.zhuawawa.common.https.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数，以 JSONObject 保存
 */
public class RequestParams {
    private final JSONObject mParams = new JSONObject();

    public void put(String key, Object value) {
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getParams() {
        return mParams;
    }
}
