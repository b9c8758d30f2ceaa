/*
 * Base for request callbacks: a subclass supplies onSucceed, onError and onFailure, and the two
 * entry points turn a raw reply into one of those calls. onSuccess takes only the body and always
 * reaches onSucceed, with a parsed HttpResponse when the JSON parses and null otherwise.
 * onSuccessOne also takes the HTTP status as a string and routes by it: 200 leads to onSucceed or
 * onFailure, 201 and 204 to onSucceed with no response object, and every other code to onError or
 * onFailure.
 */
package com.melterio.app.zhuawawa.common.https;

import android.text.TextUtils;
import android.util.Log;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

import org.json.JSONException;

public abstract class RequestHandler {
    protected static final int KEY_SUCCESS_CODE = 0;
    protected static final int KEY_LOGIN_AGAIN = 3004;
    protected static final int KEY_LOGIN_OUT = 3005;

    /**
     * Set once at construction and defaulting to false through the no-argument constructor.
     */
    private boolean is_show_toast;
    public RequestHandler() {
        this(false);
    }

    public RequestHandler(boolean is_show_toast) {
        this.is_show_toast = is_show_toast;
    }

    /**
     * 成功回调接口，返回字符串 此为通用数据<br>
     * 返回过来都是json数据
     *
     */
    public  void onSuccess(String responseString) {
        Log.e("melterio",String.valueOf(responseString));
        // An empty or null body skips parsing and gives onSucceed(null, null); text that is not
        // valid JSON gives onSucceed(null, text).
        if (!TextUtils.isEmpty(responseString)) {
            HttpResponse result = new HttpResponse();
            try {

                result.fromJson(responseString);
                    onSucceed(result, responseString);
            } catch (JSONException e) {
                e.printStackTrace();
                // 解析失败
                onSucceed(null, responseString);
            }
        } else {
            onSucceed(null, null);
        }
    }

    /**
     * 成功回调接口
     *
     * @param result        字符串结果
     */
    public  void onSuccessOne(String code,String result) {
        // The code must be a decimal string; anything else makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (Integer.parseInt(code)==200){//操作成功
            if (!TextUtils.isEmpty(result)) {
                HttpResponse response = new HttpResponse();
                try {
                    response.fromJson(result);
                    onSucceed(response, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("melterio", result);
                    onFailure();
                }
            }else {
                onFailure();
            }
        }else if (Integer.parseInt(code)==204||Integer.parseInt(code)==201){
            onSucceed(null, "");
        }
        else {
            // Any other status, such as 422, is an error reply: a JSON body goes to onError, while
            // an empty or unparsable one goes to onFailure.
            if (!TextUtils.isEmpty(result)) {
                HttpResponse response = new HttpResponse();
                try {
                    response.fromJson(result);
                    onError(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure();
                }
            } else {
                onFailure();
            }
        }
    }
    /**
     * 请求失败回调接口
     *
     */
    public abstract void onError(HttpResponse response);

    /**
     * 成功回调接口
     *
     * @param result        字符串结果
     * @param response      json对象
     */
    public  abstract void onSucceed(HttpResponse response, String result);


    /**
     * 请求失败回调接口
     *
     */
    public abstract void onFailure();


}
