// Stand-in for the AMap location SDK's fix: an Android Location plus an error code and text
// (0 and "" for a good fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location location) {
        super(location);
        errorCode = 0;
        errorInfo = "";
    }

    /** A failed fix, at 0,0. */
    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
