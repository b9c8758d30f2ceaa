// Stand-in for the AMap map SDK's control settings: plain values (no controls are drawn).
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
