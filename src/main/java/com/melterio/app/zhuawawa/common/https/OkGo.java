/*
 * Sends form-encoded POST requests in two ways. postUser builds a URL from the fixed base plus an
 * action and hands it to the lzy OkGo library, which runs it asynchronously and reports through a
 * StringCallback. The static sendPost opens an HttpURLConnection itself, blocks until the reply
 * arrives and returns the body as a string. The instance is a process-wide singleton made by the
 * first getInstance call, and each postUser call first runs verify, which replaces the shared
 * verifymap field.
 */
package com.melterio.app.zhuawawa.common.https;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OkGo {

    /**
     * Prefix for every postUser URL; the action is appended with no separator, so this must keep
     * its trailing slash.
     */
    public static final String mBaseUrl = "http://www.baidu.com/";
	    /**
	     * Lazily created single instance, shared by all callers once getInstance has run.
	     */
	    private static OkGo mInstance;
    private Context context;
    private OkGo(Context context) {
        this.context = context;
    }
    /**
     * 获取单例
     */
    public static  OkGo getInstance(Context context) {
        // The check is done twice, outside and inside the class lock, so concurrent first calls
        // build only one instance while later calls skip the lock.
        if (mInstance == null) {
            synchronized (OkGo.class) {
                if (mInstance == null) {
                    // Keeps the application context rather than the caller's, so the long-lived
                    // singleton does not hold on to a short-lived component such as an activity.
                    mInstance = new OkGo(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * post访问接口
     *
     * @param action     动作
     * @param parameters key/value参数
     * @param UserCallback    结果回调
     */
    public void postUser(String action, HashMap<String, String> parameters, StringCallback UserCallback) {
        // Resets verifymap before each request.
        verify();
        
        // For example, action "user/login" gives the base URL followed by "user/login".
        String url = mBaseUrl  + action;

        // Tagging with this instance gives all of its requests one tag in the library.
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.post(url)//
                .tag(this)//
                .cacheMode(CacheMode.DEFAULT);
        // The parameters become the form body, and execute returns at once; the result arrives
        // later on UserCallback.
        postRequest.params(parameters).execute(UserCallback);
    }
    
    /**
	 * 认证
	 */
	HashMap<String, String> verifymap;

	/**
	 * Only replaces verifymap with a new empty map; nothing is put into it here.
	 */
	public  void verify() {
		// 生成认证map
		verifymap = new HashMap<String, String>();
	}
	
	/**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url
     *            发送请求的 URL
     * @param hashUrl
     *            请求参数，会被拼装为 name1=value1&name2=value2 的形式。
     * @return 所代表远程资源的响应结果
     */
    public static String sendPost(String url, HashMap<String, String> hashUrl) {
        // Stays empty when the server answers with any status other than 200.
        String result = "";
        BufferedReader in = null;
        HttpURLConnection conn = null;
        // 拼装URL参数-------------------------------------------------
        final Iterator<Map.Entry<String, String>> iter = hashUrl.entrySet().iterator();
        String param ="";
        while (iter.hasNext()) {
            final Map.Entry<String, String> entry = iter.next();
            final String key = entry.getKey();
            final String val = entry.getValue();
            try {
                // URLEncoder turns a space into "+" and non-ASCII into UTF-8 percent escapes, so
                // {"name":"a b"} gives "name=a+b". If encoding throws, that key and value are left
                // out.
                String value = URLEncoder.encode(val, "UTF-8");     // 设置编码方式

                param += key + "=" + value;
            } catch (final Exception E) {

            }

            // The separator is added only while more entries remain, so two entries give
            // "k1=v1&k2=v2" with no trailing "&"; the order follows the HashMap's iteration and is
            // not fixed.
            if (iter.hasNext()) {
                param += "&";
            }
        }

        System.out.println("post_url=" + url);
        System.out.println("post_param=" + param);

        try {
        	// -------------------------------------------------
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            conn = (HttpURLConnection) realUrl.openConnection();
            // 设置通用的请求属性
            conn.setDoInput(true);  // 设置通用的请求属性
            // Output must be enabled before connecting, or getOutputStream below cannot send the
            // form body.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Connecting and each read fail with SocketTimeoutException after 10 000 ms, which the
            // catch below turns into "POST_Exception".
            conn.setConnectTimeout(10 * 1000);      // 10秒连接超时
            conn.setReadTimeout(10 * 1000);         // 10秒读取超时
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // 获取URLConnection对象对应的输出流
            conn.connect();

            // Writing, flushing and closing the body must all finish before getResponseCode, which
            // is the call that waits for the server's reply.
            OutputStreamWriter outStream = new OutputStreamWriter(conn.getOutputStream(), "utf-8");
            outStream.write(param);
            outStream.flush();
            outStream.close();

            // Only a 200 reply is read; any other code returns "" without touching the error
            // stream.
            if (conn.getResponseCode() == 200) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line;
                while ((line = in.readLine()) != null) {
                    // Lines are joined with no separator, so a two-line body "a" and "b" returns
                    // "ab".
                    result += line;
                }
                System.out.println("post_result=" + result);

                in.close();
            }
        } catch (SocketTimeoutException E) {
            E.printStackTrace();
            // Each failure case returns the same marker string, so callers cannot tell a timeout
            // from other I/O errors by the return value.
            result = "POST_Exception";
        } catch (ProtocolException E) {
            E.printStackTrace();
            result = "POST_Exception";
        } catch (IOException E) {
            E.printStackTrace();
            System.out.println("发送 POST 请求出现异常！" + E.getMessage() + "//URL=" + url);
            E.printStackTrace();
            result = "POST_Exception";
        } finally {
            // Runs on success and failure alike; in may already be closed on the success path, and
            // closing it again is harmless.
            try {
                if (conn != null) {
                    conn.disconnect();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
