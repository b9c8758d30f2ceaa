// Stand-in for the Tencent live player's cache settings (kept as values; nothing is buffered).
package com.tencent.rtmp;

public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime;
    private float minAutoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        autoAdjustCacheTime = autoAdjust;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }
}
