/*
 * Shows a map centred on the user, with markers for nearby entries fetched by OpenHBPresenter.
 * setView configures the map and makes the fragment its location source, which leads the map to
 * call activate and start a single high-accuracy fix. Each successful fix draws a 500 m circle and
 * the user's marker, then asks the presenter for entries at "longitude,latitude". The presenter
 * answers through getOpenHB, which redraws the markers, and onData, which shows the balance and
 * possibly a countdown. Tapping an entry marker opens the presenter's dialog, and onDialogReceive
 * opens the receive screen. An EventBus event then removes the tapped marker, and once no entries
 * remain the fragment fetches again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.zhuawawa.contract.OpenHBContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EventEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.entity.OpenHBEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.OpenHBPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.EnvelopesRecordAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.ReceiveRedEnvelopesAct;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenHBFragment extends BaseFragment
        implements AMapLocationListener, LocationSource, AMap.OnMarkerClickListener, View.OnClickListener, OpenHBContract.View {
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.img_envelopes_record)
    ImageView img_envelopes_record;
    @Bind(R.id.img_refresh)
    ImageView img_refresh;
    @Bind(R.id.rl_hb_time)
    RelativeLayout rl_hb_time;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.rl_number)
    RelativeLayout rl_number;
    @Bind(R.id.tv_hb_number)
    TextView tv_hb_number;

    private AMap aMap;
    private UiSettings mUiSettings;
    private OnLocationChangedListener mListener;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private MarkerOptions markerOption;
    /**
     * Position of the last successful fix. Both stay 0.0 until the first one arrives.
     */
    private double Latitude, Longitude;
    private LatLng latLngMap;
    private Circle circle;
    /**
     * "longitude,latitude" text of the last fix, sent with every fetch. It is null until the first
     * fix.
     */
    private String coordinate;
    private OpenHBPresenter presenter = new OpenHBPresenter(this);
    /**
     * Replaced by each getOpenHB result. onMarkerClick searches it to find the entry behind a
     * tapped marker.
     */
    private ArrayList<OpenHBEntity> list = new ArrayList<>();
    /**
     * Last tapped entry marker, which onEventBus removes.
     */
    private Marker marker = new Marker(null);
    private OpenHBEntity openHBEntity;
    /**
     * Size of the last fetched list, lowered by one per EventBus event. When it is zero, onData
     * shows the countdown.
     */
    private int NumberHB;
    private TimerTask task;
    /**
     * Seconds left on the countdown, lowered once per timer tick.
     */
    private int time;

    /**
     * True while no countdown is running. onData checks it so that a repeated answer does not
     * start a second timer.
     */
    private boolean CalculationTime = true;
    private Timer timer = new Timer();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_hb, container, false);
        ButterKnife.bind(this, view);
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    protected void setView() {
        EventBus.getDefault().register(this);
        rl_number.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        presenter.setContext(getActivity());
        // The map is configured only while aMap is still null.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(Color.BLACK);
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.strokeWidth(1);
            myLocationStyle.interval(1000);
            // This second strokeColor call replaces the black set above, so the accuracy circle
            // has neither outline nor fill. showMyLocation(false) hides the built-in dot; the user
            // is drawn as a marker in onLocationChanged instead.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);
            // Registering this fragment as the location source and then enabling the location
            // layer is what makes the map call activate.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }


    /**
     * Needs setView to have run first, because aMap is only assigned there.
     */
    @Override
    protected void setListener() {
        aMap.setOnMarkerClickListener(this);
        img_envelopes_record.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Stops and releases the location client. activate builds a new client only when
        // mlocationClient is null, which deactivate guarantees.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Before unbind, which nulls mapView. The countdown's ticks use the views and the activity.
        mapView.onDestroy();
        timer.cancel();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Only a successful fix moves the user's position, fetches the packets and centres the
            // map; a failed one keeps the last position.
            if (aMapLocation.getErrorCode() == 0) {
                Latitude = aMapLocation.getLatitude();
                Longitude = aMapLocation.getLongitude();
                // Longitude comes first, for example "116.4,39.9". onMarkerClick and getOpenHB
                // parse entry coordinates in the same order.
                coordinate = String.valueOf(Longitude) + "," + String.valueOf(Latitude);
                presenter.getOpenHB(coordinate);
                // Each fix adds another circle and user marker without removing the old ones. The
                // map is cleared when getOpenHB redraws.
                onMapCircle(Latitude, Longitude);
                addMarkersToMap(Latitude, Longitude, R.drawable.ic_location, null);
                // Hands the fix on to the map's own listener.
                mListener.onLocationChanged(aMapLocation);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo();
                LogUtils.e(errText);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String str = (String) marker.getObject();
        // Only markers tagged "marker_envelopes" by addMarkersToMap are matched. The user's marker
        // carries no object, so taps on it do nothing.
        if (!TextUtils.isEmpty(str) && str.equals("marker_envelopes")) {
            for (int i = 0; i < list.size(); i++) {
                // Splits "lng,lat" at its commas: "116.40,39.90" gives 116.40 from before the
                // first comma and 39.90 from after the last.
                double longitudes = Double.parseDouble(list.get(i).coordinate.substring(0, list.get(i).coordinate.indexOf(",")));
                double latitudes = Double.parseDouble(list.get(i).coordinate.substring(list.get(i).coordinate.lastIndexOf(",") + 1, list.get(i).coordinate.length()));
                latLngMap = new LatLng(latitudes, longitudes);
                // Exact equality works because the marker was placed from the same parsed values.
                // With no break, the last entry at that position wins.
                if (latLngMap.equals(marker.getPosition())) {
                    presenter.onClick(1);
                    presenter.setDialogInfo(list.get(i));
                    this.marker = marker;
                    openHBEntity = list.get(i);
                }
            }
        }
        // Returning true consumes every marker tap, so the map adds no default handling.
        return true;
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is created and started only when none exists, so repeated activate calls do not
        // start extra clients.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);
            mLocationOption.setOnceLocationLatest(false);
            mLocationOption.setHttpTimeOut(20000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void addMarkersToMap(double Latitudes, double Longitudes, int img, String text) {
        LatLng latlng = new LatLng(Latitudes, Longitudes);
        // img 0 or 1 selects the entry marker view and tags the marker so that onMarkerClick
        // recognises it. Any other value is used as a drawable id, for example
        // R.drawable.ic_location for the untagged user marker. In each branch the later icon call
        // replaces defaultMarker(210).
        if (img == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_envelopes, null);
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).position(latlng)
                    .icon(BitmapDescriptorFactory.fromView(view)).draggable(false);
            aMap.addMarker(markerOption).setObject("marker_envelopes");
        } else if (img == 1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_envelopes, null);
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).position(latlng)
                    .icon(BitmapDescriptorFactory.fromView(view)).draggable(false);
            aMap.addMarker(markerOption).setObject("marker_envelopes");
        } else {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(img)).draggable(false);
            aMap.addMarker(markerOption);
        }
    }

    public void onMapCircle(double Latitude, double Longitude) {
        LatLng latLng = new LatLng(Latitude, Longitude);
        // The radius is in metres, so the circle marks 500 m around the given point. The camera
        // then moves there while keeping its zoom.
        circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(500)
                .fillColor(Color.argb(20, 0, 0, 30))
                .strokeColor(Color.argb(25, 0, 0, 35))
                .strokeWidth(3));
        LatLng marker1 = new LatLng(Latitude, Longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_envelopes_record:
                startIntent(EnvelopesRecordAct.class);
                break;
            case R.id.img_refresh:
                // Shows the loading dialog and fetches again for the last coordinate. Before the
                // first fix, that coordinate is still null.
                onLoading();
                presenter.getOpenHB(coordinate);
                break;
            default:
                break;
        }
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onData(final Meta entity) {
        if (getActivity() == null) return;      // the fragment has left its activity
        // View updates are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_hb_number.setText("¥ " + entity.red_packet_balance);
                // The countdown appears only when the last fetch returned no entries; otherwise it
                // is hidden.
                if (NumberHB == 0) {
                    rl_hb_time.setVisibility(View.VISIBLE);
                    time = entity.next_system_red_packet_remain_second;
                    // A remaining time of 0 leaves the view visible but starts no timer.
                    if (time != 0) {
                        tv_time.setText(secToTime(time));
                        if (CalculationTime) {
                            CalculationTime = false;
                            // A fresh Timer is needed here because a cancelled java.util.Timer
                            // cannot schedule again.
                            timer = new Timer();
                            task = new TimerTask() {
                                @Override
                                public void run() {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Ticks start 1 s after scheduling, then repeat every
                                            // second. With 90 s, the first tick shows "01:29". One
                                            // tick after "00:00", time becomes -1, which hides the
                                            // view, frees the flag and fetches again.
                                            time--;
                                            tv_time.setText(secToTime(time));
                                            if (time < 0) {
                                                CalculationTime = true;
                                                rl_hb_time.setVisibility(View.GONE);
                                                timer.cancel();
                                                onLoading();
                                                presenter.getOpenHB(coordinate);
                                            }
                                        }
                                    });
                                }
                            };
                            timer.schedule(task, 1000, 1000);
                        }
                    }
                } else {
                    rl_hb_time.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoading() {
        createDlg();
    }

    @Override
    public void onComplete() {
        closeDlg();
    }

    @Override
    public void getOpenHB(final ArrayList<OpenHBEntity> list) {
        // The list and its count are stored before the activity check, so onMarkerClick and
        // onEventBus still see them.
        this.list = list;
        NumberHB = list.size();
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing removes every circle and marker. The circle, user marker and one marker
                // per entry are then drawn again, so the map reflects only this result.
                aMap.clear();
                onMapCircle(Latitude, Longitude);
                addMarkersToMap(Latitude, Longitude, R.drawable.ic_location, null);
                for (int i = 0; i < list.size(); i++) {
                    double longitudes = Double.parseDouble(list.get(i).coordinate.substring(0, list.get(i).coordinate.indexOf(",")));
                    double latitudes = Double.parseDouble(list.get(i).coordinate.substring(list.get(i).coordinate.lastIndexOf(",") + 1, list.get(i).coordinate.length()));
                    addMarkersToMap(latitudes, longitudes, 0, null);
                }
            }
        });
    }

    @Subscribe
    public void onEventBus(EventEntity event) {
        LogUtils.e("EventBus成功");
        // Each event counts one entry as taken. When the count reaches zero, the list is fetched
        // again, and onData then shows the countdown.
        NumberHB--;
        if (NumberHB == 0) {
            presenter.getOpenHB(coordinate);
        }
        // marker starts as an empty Marker and becomes the last tapped entry marker in
        // onMarkerClick.
        if (marker != null) {
            marker.remove();
        }
        tv_hb_number.setText("¥ " + event.getMsg().red_packet_balance);
    }

    @Override
    public void onDialogReceive() {
        presenter.onDialogReceive();
        // A background thread waits 1 s, then opens the receive screen with the tapped entry's id
        // and the coordinate, then has the presenter dismiss the dialog. openHBEntity is set only
        // by a marker tap, so a tap must come first.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(openHBEntity.id));
                    bundle.putString("coordinate", coordinate);
                    startAct(ReceiveRedEnvelopesAct.class, bundle);
                    presenter.onDismissDialog();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 转换秒
     */
    public static String secToTime(int time) {
        // Hours are dropped: 3725 s gives 62 % 60 = 2 minutes and 5 seconds, which prints "02:05".
        int minute = time / 60 % 60;
        int second = time % 60;

        return unitFormat(minute) + ":" + unitFormat(second);
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only values 0 to 9 are padded, so 7 gives "07". Values of 10 or more and negative values
        // are printed as they are, so 42 gives "42".
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
