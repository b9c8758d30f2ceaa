// Stand-in for the AMap map SDK's marker: keeps its options, position and object; remove() takes
// it off the map it was added to.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final LatLng position;
    private Object object;
    /** The marker list of the map that holds this marker, or null. */
    private List<Marker> mapMarkers;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options == null ? null : options.getPosition();
    }

    /** A marker on a map: the map keeps it in mapMarkers. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this(options);
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        if (mapMarkers != null) {
            mapMarkers.remove(this);
            mapMarkers = null;
        }
    }
}
