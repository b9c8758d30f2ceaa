// Stand-in for the AMap map SDK's map (its jar needs native libraries): markers, circles, camera
// and listeners are kept in plain objects and nothing is drawn. With "my location" on, the map
// activates its location source, and deactivates it while its MapView is paused.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Circle> circles = new ArrayList<Circle>();
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private OnMarkerClickListener onMarkerClickListener;
    private float zoom = 10f;
    private LatLng target;

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker and circle. */
    public void clear() {
        for (Marker marker : new ArrayList<Marker>(markers)) {
            marker.remove();
        }
        circles.clear();
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    /**
     * A tap on a marker (nothing is drawn to tap, so a caller makes it): hands the marker to the
     * click listener and returns whether the listener consumed the click.
     */
    public boolean performMarkerClick(Marker marker) {
        return markers.contains(marker) && onMarkerClickListener != null
                && onMarkerClickListener.onMarkerClick(marker);
    }

    void onResume() {
        if (myLocationEnabled) {
            activateSource();
        }
    }

    void onPause() {
        deactivateSource();
    }

    private void activateSource() {
        if (locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(locationListener);
        }
    }

    private void deactivateSource() {
        if (locationSource != null && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
