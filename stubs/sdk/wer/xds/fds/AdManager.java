// Stand-in for the wer.xds.fds ad SDK's set-up entry: keeps the settings, reaches no ad service.
package wer.xds.fds;

import android.content.Context;

public class AdManager {

    private static AdManager instance;

    private String appId;
    private String appSecret;
    private boolean debug;

    private AdManager() {
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(String appId, String appSecret, boolean debug) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.debug = debug;
    }
}
