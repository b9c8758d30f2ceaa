// Stand-in for the wer.xds.fds video ad manager: no ad service here, so requests and plays report no ad.
package wer.xds.fds.nm.vdo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class VideoAdManager {

    /** The code the app reads as "no ad". */
    public static final int ERROR_NO_AD = 1;

    private static VideoAdManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;

    private VideoAdManager() {
    }

    public static synchronized VideoAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoAdManager();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void requestVideoAd(Context context, final VideoAdRequestListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(ERROR_NO_AD);
            }
        });
    }

    /** Returns no view and reports that there is no ad to play. */
    public View getNativeVideoAdView(Context context, VideoAdSettings settings, final VideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPlayFailed(ERROR_NO_AD);
            }
        });
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Drops reports not yet delivered, so none reaches a closed screen. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
