// Stand-in for UMeng's WeChat sign-in: no WeChat app or sign-in service here, so it reports
// "not installed" (error 2008) to the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The error code the app reads as "the platform's app is not installed". */
    static final int ERROR_NOT_INSTALLED = 2008;
    static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_INFO, notInstalled(platform));
            }
        });
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        String app = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "QQ" : "WeChat";
        return new Throwable("error " + ERROR_NOT_INSTALLED + ": " + app + " is not installed");
    }
}
