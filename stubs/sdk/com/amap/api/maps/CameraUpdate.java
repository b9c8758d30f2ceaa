// Stand-in for the AMap map SDK's camera change: a new zoom level and/or a new centre.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    /** Null when the change keeps the zoom level. */
    final Float zoom;
    /** Null when the change keeps the centre. */
    final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
