// Stand-in for the call core's entry point: holds the app callback that AppInfo reads.
package com.daltedex.telecom;

public class WalkieTalkie {

    private static volatile IWalkieTalkieCallback callback;

    private WalkieTalkie() {
    }

    public static void setCallback(IWalkieTalkieCallback cb) {
        callback = cb;
    }

    /** The registered callback, or null when none is registered. */
    public static IWalkieTalkieCallback getCallback() {
        return callback;
    }
}
