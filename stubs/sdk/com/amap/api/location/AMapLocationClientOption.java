// Stand-in for the AMap location SDK's options: the client reads once-or-repeated and the
// interval; the other settings have no effect here.
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean onceLocation;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }

    /** Hight_Accuracy: satellite and network fixes, whichever comes. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
