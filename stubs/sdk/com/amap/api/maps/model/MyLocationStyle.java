// Stand-in for the AMap map SDK's "my location" look: plain values, nothing is drawn.
package com.amap.api.maps.model;

/**
 * No getters, unlike the SDK's class, so nothing reads these values.
 */
public class MyLocationStyle {

    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;
    private long interval;
    private boolean showMyLocation = true;

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
