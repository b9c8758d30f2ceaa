// Stand-in for the AMap map SDK's marker icon: it only names its source, nothing is drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final String source;

    BitmapDescriptor(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return source;
    }
}
