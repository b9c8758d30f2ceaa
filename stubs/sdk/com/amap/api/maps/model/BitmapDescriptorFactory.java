// Stand-in for the AMap map SDK's icon factory: icons are plain descriptions, nothing is drawn.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor("default marker, hue " + hue);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor("view " + view.getClass().getSimpleName());
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor("resource 0x" + Integer.toHexString(resId));
    }
}
