// Stand-in for the AMap location SDK's client: hands on to Android's LocationManager (GPS and
// network providers). A once-only request gives the last known fix, or else the first update;
// without the location permission it reports a failed fix. Fixes arrive on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Passes the Android fix through unchanged, so GPS positions stay in WGS-84, whereas
            // the AMap SDK reports GCJ-02 coordinates inside China; positions can differ from it
            // by hundreds of metres.
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");     // as Android's LocationManager
            }
            if (option.isOnceLocation()) {
                for (String provider : PROVIDERS) {
                    final Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                deliver(new AMapLocation(last));
                            }
                        });
                        return;
                    }
                }
            }
            for (String provider : PROVIDERS) {
                if (manager.getProvider(provider) != null) {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(new AMapLocation(LocationManager.GPS_PROVIDER, 12, "缺少定位权限"));
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (!started || listener == null) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        listener.onLocationChanged(location);
    }
}
