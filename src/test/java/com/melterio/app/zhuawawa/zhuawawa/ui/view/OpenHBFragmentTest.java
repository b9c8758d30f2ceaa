/*
 * Checks the red-envelope map tab of MainAct: envelopes fetched around a simulated location, the
 * red-packet balance, the countdown once every envelope is taken, a failed location fix, and
 * opening an envelope from its marker. openMapTab() fills the controller and act fields that
 * text() and the tests use, so it must run first in any test that reads them. Coordinates are
 * written longitude first, as in 116.4,39.9.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.ui.MainAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.ReceiveRedEnvelopesAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.TabFragmentHost;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OpenHBFragmentTest {
    /**
     * Kept so a test can destroy the activity after openMapTab returns.
     */
    private ActivityController<MainAct> controller;
    private MainAct act;

    /** The map tab of MainAct at 116.4,39.9, once its envelopes are on the map. */
    private AMap openMapTab() {
        Application app = RuntimeEnvironment.getApplication();
        // The location permission and the simulated GPS fix are set before setup, so the tab's
        // location request gets this position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        controller = Robolectric.buildActivity(MainAct.class).setup();
        act = controller.get();
        // the tab bar's click (Robolectric's TabHost keeps no indicator views in the TabWidget)
        ((TabFragmentHost) act.findViewById(R.id.tabhost)).setCurrentTabByTag("b");
        TestSupport.waitFor(() -> act.findViewById(R.id.mapView) != null);
        AMap map = ((MapView) act.findViewById(R.id.mapView)).getMap();
        // Four markers on screen mark the point where the envelopes have been drawn; three of the
        // four are envelopes, as the server state shows.
        TestSupport.waitFor(() -> map.getMapScreenMarkers().size() == 4);
        return map;
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEnvelopesNearTheFixAndTheBalance() {
        ApiServer server = TestSupport.loggedIn();
        openMapTab();
        assertEquals("¥ 3.20", text(R.id.tv_hb_number));
        // The countdown row stays hidden while envelopes remain to be taken.
        assertEquals(View.GONE, act.findViewById(R.id.rl_hb_time).getVisibility());
        assertEquals(3, server.state().envelopes.size());
        // The envelopes are placed around the fix, so the first one's longitude begins with
        // 116.40.
        assertTrue(server.state().envelopes.get(0).optString("coordinate").startsWith("116.40"));
    }

    @Test
    public void refreshWithEveryEnvelopeReceivedCountsDownUntilTheScreenGoes() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        AMap map = openMapTab();
        // A receipt for user 10001 on each envelope marks all three as taken before the refresh.
        for (JSONObject e : server.state().envelopes) {
            server.state().receipts.add(new JSONObject().put("_envelope", e.optInt("id")).put("user_id", 10001));
        }
        act.findViewById(R.id.img_refresh).performClick();
        // After the refresh, one marker remains and the countdown row appears.
        TestSupport.waitFor(() -> map.getMapScreenMarkers().size() == 1
                && act.findViewById(R.id.rl_hb_time).getVisibility() == View.VISIBLE);
        // The countdown starts at ten minutes; accepting 10:00 or any time from 09:50 to 09:59
        // allows for ticks that have already run.
        assertTrue(text(R.id.tv_time), text(R.id.tv_time).matches("(10:00|09:5\\d)"));

        // leaving the screen stops the countdown: its tick would find no activity
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches exceptions on any thread that has no handler of its own,
        // such as the countdown's thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            controller.destroy();
            Thread.sleep(1500);             // past the countdown's next tick
            // No recorded exception means the countdown stopped along with the screen.
            assertNull(crash.get());
        } finally {
            // The previous handler is restored even if the assertion fails, so later tests keep
            // it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aFailedFixFetchesAndDrawsNothing() {
        TestSupport.loggedIn();                 // no location permission: the fix fails
        act = Robolectric.buildActivity(MainAct.class).setup().get();
        ((TabFragmentHost) act.findViewById(R.id.tabhost)).setCurrentTabByTag("b");
        TestSupport.waitFor(() -> act.findViewById(R.id.mapView) != null);
        // When the fix fails, the map holds no markers.
        assertTrue(((MapView) act.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().isEmpty());
    }

    @Test
    public void markerOpensDialogAndOpenStartsReceiving() {
        ApiServer server = TestSupport.loggedIn();
        AMap map = openMapTab();
        // Marker index 3 matches envelope index 2, as the id check below expects.
        Marker envelope = map.getMapScreenMarkers().get(3);
        map.performMarkerClick(envelope);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("抓娃娃送红包", ((TextView) dialog.findViewById(R.id.tv_red_envelopes_description)).getText().toString());
        dialog.findViewById(R.id.tv_red_envelopes_open).performClick();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReceiveRedEnvelopesAct.class.getName(), next.getComponent().getClassName());
        // The started screen receives the envelope's id and the fix as longitude,latitude.
        assertEquals(String.valueOf(server.state().envelopes.get(2).optInt("id")), next.getStringExtra("id"));
        assertEquals("116.4,39.9", next.getStringExtra("coordinate"));
    }
}
