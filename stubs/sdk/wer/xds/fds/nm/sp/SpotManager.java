// Stand-in for the wer.xds.fds spot (splash) ad manager: no ad service here, so every request reports no ad.
package wer.xds.fds.nm.sp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpotManager {

    /** The code the app reads as "no ad". */
    public static final int ERROR_NO_AD = 1;

    private static SpotManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpotManager() {
    }

    public static synchronized SpotManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpotManager();
        }
        return instance;
    }

    public void requestSpot(final SpotRequestListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(ERROR_NO_AD);
            }
        });
    }

    public void showSplash(Context context, SplashViewSettings settings, final SpotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShowFailed(ERROR_NO_AD);
            }
        });
    }
}
