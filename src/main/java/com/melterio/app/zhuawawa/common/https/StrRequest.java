/*
 * A Volley request that decodes the response body as a UTF-8 string and passes it to the listener.
 * Its body comes from the JSON text claimed from ApiHttpClient.BODYS at construction, sent as
 * application/json. When that text is empty, Volley's default form encoding of the setParams map
 * is used instead. Headers added with addHeader are sent as given.
 */
package com.melterio.app.zhuawawa.common.https;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 返回字符串的 Volley 请求：可加请求头和表单参数。
 * ApiHttpClient.BODYS 由 RequestApi.getEnd 在建请求前写入：下一个建的请求（即它的请求）取走它作为 JSON 请求体，并清空它。
 */
public class StrRequest extends Request<String> {
    private static final String CHARSET = "UTF-8";

    private final Response.Listener<String> mListener;
    private final Map<String, String> mHeaders = new HashMap<>();
    private Map<String, String> mParams;
    private final String mBody;

    public StrRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // Claiming and clearing the shared field together gives the text to this request only, not
        // to the next one built; a request built without fresh text falls back to form parameters.
        mBody = ApiHttpClient.BODYS;
        ApiHttpClient.BODYS = "";
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public void setParams(Map<String, String> params) {
        mParams = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Stays null when setParams was never called; Volley then sends no form body.
        return mParams;
    }

    @Override
    public String getBodyContentType() {
        // The content type follows the body: JSON text announces JSON, and otherwise Volley's form
        // type is used.
        return TextUtils.isEmpty(mBody) ? super.getBodyContentType() : "application/json; charset=" + CHARSET;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (TextUtils.isEmpty(mBody)) {
            return super.getBody();
        }
        try {
            return mBody.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, CHARSET);
        } catch (UnsupportedEncodingException e) {
            // The fallback decodes with the platform's default charset.
            parsed = new String(response.data);
        }
        // The cache entry is derived from the response's cache headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A null listener just drops the response.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
