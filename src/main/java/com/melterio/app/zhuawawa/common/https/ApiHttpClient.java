/*
 * Sends the app's HTTP requests in three ways. The JSONObject-taking doGet, doPatch, doPost,
 * doDElete and doPATCH go through doRequest, which puts params in the query string, adds a bearer
 * token and queues a Volley StrRequest. That request goes on a queue shared through
 * StaticVariable, which sends over OkHttp via OkHttpStack, and it can be cancelled by tag or
 * together with everything else. The two-argument doGet and doPost use httpUser, a direct OkHttp
 * call whose listener receives status and body on the main thread. uploadImages posts files as a
 * multipart form through its own OkHttpClient.
 */
package com.melterio.app.zhuawawa.common.https;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.melterio.app.zhuawawa.common.https.api.RequestConfig;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.json.JSONObject;

/**
 * ApiHttpClient
 */
public final class ApiHttpClient {
    /**
     * Put after the upload URL, followed by the URL-encoded params JSON.
     */
    private static final String KEY_API_JSON = "&json=";

    /**
     * Form field name given to every image part.
     */
    private static final String KEY_UPLOAD_IMAGE = "img";

    /**
     * Content type declared for every uploaded file.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final String KEY_SIGN_NOW = "&now_time=";
    private static final String KEY_SIGN_JSON = "json=";
    private static final String KEY_SIGN_SIGN = "&sign=";
    private static final String KEY_SIGN_URL = "s=";
    private static final String KEY_SIGN_SYMBOL = "&";
    public static String BODYS="";


    /**
     * get请求URL
     *
     * @param client_url URL相对路径
     */
    private static String getApiUrl(String client_url) {
        // The base address is the value stored under "api_url" in AppApplication, or
        // RequestConfig.DEFAULT_API_URL when that value is empty. The relative path is appended as
        // it is, with no slash added. Only uploadImages resolves a path this way; every other call
        // uses the URL exactly as given.
        String url = AppApplication.get("api_url",null);
        if (TextUtils.isEmpty(url)){   //没有服务器地址，则使用默认的
            url = RequestConfig.DEFAULT_API_URL;
        }
        return url + client_url;
    }

    /**
     * get方式的HTTP请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param finalListener 回调接口
     * @param tag    标签名 供cancelRequestByTag方法使用
     * @see #cancelRequestByTag(String)
     */
    public static void doGet(String url, JSONObject params, RequestHandler finalListener, String tag) {
        doRequest(url, Method.GET, params, null, finalListener, tag);
    }

    /**
     * GET 请求
     * @param url
     * @param finalListener
     */
    public static void doGet(String url,  RequestHandler finalListener) {
        // Unlike the four-argument doGet, this runs through httpUser rather than the Volley queue.
        // It therefore takes no tag, cannot be cancelled by cancelRequestByTag, and reports
        // through onSuccessOne with the status code instead of onSuccess.
        httpUser(url, Method.GET, null, finalListener);
    }
    /**
     * patch方式的HTTP请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param finalListener 回调接口
     * @param tag    标签名 供cancelRequestByTag方法使用
     * @see #cancelRequestByTag(String)
     */
    public static void doPatch(String url, JSONObject params, RequestHandler finalListener, String tag) {
        doRequest(url, Method.PATCH, params, null, finalListener, tag);
    }

    /**
     * 向服务器发送post请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param postData   post请求中的data
     * @param finalListener 回调接口
     * @param tag    标签名 供cancelRequestByTag方法使用
     * @see #cancelRequestByTag(String)
     */
    public static void doPost(String url, JSONObject params, HashMap<String, String> postData,
                              RequestHandler finalListener, String tag) {
        // postData becomes the Volley request's form params, while params still go into the query
        // string.
        doRequest(url, Method.POST, params, postData, finalListener, tag);
    }

    /**
     * POST请求
     * @param url
     * @param params
     * @param listener
     */
    public static void doPost(String url, HashMap<String, String>  params, RequestHandler listener) {
        // Goes through httpUser like the two-argument doGet and sends params as a form-encoded
        // body.
        httpUser(url, Method.POST, params, listener);
    }

    /**
     *DELETE 请求
     * @param url
     * @param params
     * @param finalListener
     * @param tag
     */
    public static void doDElete(String url, JSONObject params, RequestHandler finalListener, String tag) {
        // params go into the query string; OkHttpStack sends DELETE without a body.
        doRequest(url, Method.DELETE, params, null, finalListener, tag);
    }

    /**
     * PATCH 请求
     */
    public static void doPATCH(String url, JSONObject params, RequestHandler finalListener, String tag) {
        Log.e("melterio", url);
        // Behaves like doPatch except that it also logs the URL at error level.
        doRequest(url, Method.PATCH, params, null, finalListener, tag);
    }

    /**
     * 向服务器发送请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param method    请求方法
     * @param postData   post请求中的data
     * @param listener 回调接口
     * @param tag    标签名 供cancelRequestByTag方法使用
     * @see #cancelRequestByTag(String)
     */
    private static void doRequest(String url, int method, JSONObject params, final Map<String, String> postData,
                                  final RequestHandler listener, String tag) {
        String api_url = url;
        long now_time = System.currentTimeMillis() / 1000L;
        api_url = "" + api_url;
        // The params go in the query string, whatever the method.
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The first key is joined with "?" and later ones with "&", unless the URL already
                // has a "?". Values are Uri-encoded but keys are not. Example: url "a/b" with
                // {"id":5,"q":"x y"} gives "a/b?id=5&q=x%20y", in the order the JSONObject yields
                // its keys.
                api_url += (api_url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(params.optString(key));
            }
        }

        // Volley delivers these callbacks. onSuccess receives the raw body text. Any Volley error,
        // including a status outside 200–299, becomes onFailure, which carries no details.
        StrRequest request = new StrRequest(method, api_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (listener != null) {
                    listener.onFailure();
                }
            }

        });
        UserEntity.getCurUser();
        // The token is read again for every request, so a token saved later is used by the next
        // call.
        request.addHeader("Authorization", "Bearer " + AppApplication.get("access_token", null));
        // Only POST sends form data; the other methods carry no params body.
        if (method == Method.POST) {
            request.setParams(postData);
        }
        LogUtils.d("test_api:" + api_url);
        // 设置连接超时为5秒
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        // 设置每次都要发起请求
        request.setShouldCache(false);
        // The retry policy set above allows one retry, and the multiplier grows its timeout from 5
        // s to 5 + 5 × 1.0 = 10 s. The tag lets cancelRequestByTag remove this request. A request
        // with a null or empty tag can be dropped only by cancelAllRequest.
        request.setTag(tag);
        addRequest(request);
    }

    /**
     * 图片上传
     *
     * @param urls     本地图片路径数组
     * @param listener 回调接口
     */
    public static void uploadImages(String url, JSONObject params, String[] urls,final RequestHandler listener) {
        StringBuilder str_url = new StringBuilder();
        String api_url = getApiUrl(url);
        str_url.append(api_url);
        if (params != null){
            try {
                String uid = "";
                String sid = "";
                JSONObject jsonObject = new JSONObject();
                if (UserEntity.isLogin()){
                    UserEntity u = UserEntity.getCurUser();
                    uid = u.uid;
                    sid = u.sid;
                    jsonObject = new JSONObject();
                    jsonObject.put("uid", uid);
                    jsonObject.put("sid", sid);
                }
                // The caller's params object is changed: its "session" key is set to uid and sid
                // when a user is logged in, and to an empty object otherwise. The whole JSON is
                // then URL-encoded after "&json=".
                params.put("session",jsonObject);
                String api_str = URLEncoder.encode(params.toString(), "utf-8");
                str_url.append(KEY_API_JSON);
                str_url.append(api_str);
                // the json part carries the session id, so only the base url is logged
                LogUtils.e("uploadimage url:" + api_url);
            } catch (Exception e) {
                // A failure while building the JSON is printed and the upload still goes ahead,
                // using only the base URL.
                e.printStackTrace();
            }
        }
        api_url = str_url.toString();
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);

        // 可以添加多张图片
        if (urls!=null){
            // Each path becomes one "img" part named after the file and typed image/png, whatever
            // its actual format.
            for (String path : urls) {
                File file = new File(path);
                multipartBody.addFormDataPart(KEY_UPLOAD_IMAGE, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }

        // With no paths the body is empty: OkHttp builds no multipart body without a part.
        RequestBody requestBody = urls == null || urls.length == 0 ? RequestBody.create(null, new byte[0]) : multipartBody.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(api_url);
        requestBuilder.post(requestBody);
        Request requestU = requestBuilder.build();
        // Each upload builds its own OkHttpClient with 5 s connect, read and write timeouts,
        // separate from the Volley queue, so cancelRequestByTag and cancelAllRequest do not reach
        // it.
        Call mCall = new OkHttpClient().newBuilder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .build().newCall(requestU);
        // These callbacks run on OkHttp's worker thread, not the main thread, unlike those of
        // httpUser. The body is passed on whatever the status code, so a server error response
        // also reaches onSuccess.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                if (listener!=null){
                    listener.onSuccess(body);
                }
            }
        });
    }

    /**
     * 添加请求;如果请求队列为空，创建请求队列
     *
     * @param request 请求任务
     */
    private static void addRequest(com.android.volley.Request<?> request) {
        // The shared queue is created on first use, sending over OkHttpStack with a new
        // OkHttpClient. It is created again after cancelAllRequest has cleared it. A null request
        // is ignored.
        if (request != null) {
            if (StaticVariable.getRequestQueue() == null) {
                StaticVariable.setRequestQueue(Volley.newRequestQueue(AppApplication.sContext,
                        new OkHttpStack(new OkHttpClient())));
            }
            StaticVariable.getRequestQueue().add(request);
        }
    }

    /**
     * 根据请求连接的tag(标签名) 取消请求任务
     *
     * @param tag 请求连接的tag(标签名)
     */
    public static void cancelRequestByTag(String tag) {
        // A null or empty tag does nothing, so this can never reach requests queued without a tag.
        if (!TextUtils.isEmpty(tag) && StaticVariable.getRequestQueue() != null) {
            StaticVariable.getRequestQueue().cancelAll(tag);
        }
    }

    /**
     * 取消所有的网络请求
     */
    public static void cancelAllRequest() {

        RequestQueue queue = StaticVariable.getRequestQueue();
        if (queue != null) {
            // A filter that always returns true cancels every queued request. stop() then halts
            // the queue's dispatchers, and the next request makes a new queue.
            queue.cancelAll(new RequestQueue.RequestFilter()
            {
                @Override
                public boolean apply(com.android.volley.Request<?> request)
                {
                    return true;
                }
            });
            queue.stop();
            StaticVariable.setRequestQueue(null);
        }
    }

    /**
     * Volley stack that performs each request with OkHttp and wraps the result as the Apache
     * HttpResponse that HurlStack's performRequest returns, which is the form Volley reads.
     */
    private static class OkHttpStack extends HurlStack {
        private final OkHttpClient mClient;

        OkHttpStack(OkHttpClient client) {
            mClient = client;
        }

        /** Sends the Volley request through OkHttp, which knows every method Volley has, PATCH included. */
        @Override
        public org.apache.http.HttpResponse performRequest(com.android.volley.Request<?> request,
                Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            // The request's own headers are copied first, then additionalHeaders, which win when a
            // name appears in both.
            Map<String, String> headers = new HashMap<>(request.getHeaders());
            headers.putAll(additionalHeaders);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // A null body becomes zero bytes, because OkHttp requires a body for post, put and
            // patch.
            byte[] body = request.getBody();
            RequestBody requestBody = RequestBody.create(MediaType.parse(request.getBodyContentType()),
                    body == null ? new byte[0] : body);
            // Only POST, PUT, PATCH and DELETE are mapped. Every other Volley method, HEAD
            // included, is sent as GET.
            switch (request.getMethod()) {
                case Method.POST:
                    builder.post(requestBody);
                    break;
                case Method.PUT:
                    builder.put(requestBody);
                    break;
                case Method.PATCH:
                    builder.patch(requestBody);
                    break;
                case Method.DELETE:
                    // DELETE goes out without a body even when the request has one.
                    builder.delete();
                    break;
                default:
                    builder.get();
                    break;
            }
            // the request's own timeout, as HurlStack sets it on its connection
            OkHttpClient client = mClient.newBuilder()
                    .connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                    .build();
            // execute() blocks. Volley calls performRequest on its own network thread, so blocking
            // here does not block the UI.
            okhttp3.Response response = client.newCall(builder.build()).execute();
            BasicHttpResponse result = new BasicHttpResponse(new BasicStatusLine(
                    new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
            BasicHttpEntity entity = new BasicHttpEntity();
            // The entity streams the OkHttp body without reading it first, and Volley reads it
            // afterwards. OkHttp reports -1 as the length when it is unknown.
            entity.setContent(response.body().byteStream());
            entity.setContentLength(response.body().contentLength());
            result.setEntity(entity);
            // For a header sent more than once, only the last value is copied, because
            // response.header(name) returns the last one.
            for (String name : response.headers().names()) {
                result.addHeader(name, response.header(name));
            }
            return result;
        }
    }

    /**
     * OKHTTP 请求数据
     *
     * @param url
     * @param type 请求类型
     * @param params
     * @param listener
     */
    public static void httpUser(String url, int type, HashMap<String, String> params,
                                final RequestHandler listener) {
        // Builds a form body from params (empty without params). Entries that FormBody.Builder
        // rejects, such as a null key or value, are skipped silently.
        UserEntity.getCurUser();
        // The token is read again on each call, as in doRequest.
        String accessToken = AppApplication.get("access_token",null);
        // Empty form body used by POST, PUT and PATCH when params is null.
        RequestBody formBody = new FormBody.Builder().build();
        Request request = null;
        if (params != null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {

                    builder.add(entry.getKey(), entry.getValue());
                } catch (Exception ex) {
                }
            }
            formBody = builder.build();
        }
        switch (type) {
            case Method.GET:
                // Every request gets the same bearer header. GET and DELETE are built without a
                // body, so params are not sent for them.
                request = new Request.Builder().url(url).addHeader("Authorization", "Bearer " + accessToken).get().build();
                break;
            case Method.POST:
                request = new Request.Builder().url(url).addHeader("Authorization", "Bearer " + accessToken).post(formBody).build();
                break;
            case Method.PUT:
                request = new Request.Builder().url(url).addHeader("Authorization", "Bearer " + accessToken).put(formBody).build();
                break;
            case Method.DELETE:
                request = new Request.Builder().url(url).addHeader("Authorization", "Bearer " + accessToken).delete().build();
                break;
            case Method.PATCH:
                request = new Request.Builder().url(url).addHeader("Authorization", "Bearer " + accessToken).patch(formBody).build();
                break;
            default:
                break;
        }

        // Each call creates a new OkHttpClient with OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient();
        // OkHttp calls back on its worker thread; the listener is called on the main thread.
        // onFailure fires only for I/O failures such as no connection or a timeout.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("melterio", "fhwoif");
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Every HTTP response, 4xx and 5xx included, goes to onSuccessOne with the status
                // code as a string, for example "404", and the full body. Both are read here on
                // the worker thread, so the Runnable posted to the main thread only passes along
                // finished strings.
                final String code = String.valueOf(response.code());
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccessOne(code, body);
                    }
                });
            }
        });
    }
}
