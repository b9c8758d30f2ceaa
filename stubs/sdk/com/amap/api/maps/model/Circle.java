// Stand-in for the AMap map SDK's circle on the map: keeps its options, draws nothing.
package com.amap.api.maps.model;

public class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
