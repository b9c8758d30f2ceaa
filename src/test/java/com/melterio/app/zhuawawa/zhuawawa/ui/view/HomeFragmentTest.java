/*
 * Runs the home tab of MainAct against the API server and checks its goods grid, its status views,
 * its header buttons and its update check. start() builds a fresh MainAct and returns the status
 * container that wraps the grid. Small helpers read texts, test whether a string resource is on
 * screen, and count grid rows inside the grid's wrapper adapter. Several tests call start() more
 * than once, each time on a new activity with the server state set just before. The update test
 * runs the started services by hand, in the order they were started.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.TestSupport;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.AppConfig;
import com.melterio.app.zhuawawa.zhuawawa.service.DownloadService;
import com.melterio.app.zhuawawa.zhuawawa.ui.CashWithdrawalAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.IntegralMallDetailsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.MainAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.NewsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.TurnOutAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.WebAct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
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
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns mv_details_container, the view that switches between the grid and the empty or
     * no-network states.
     */
    private View start() {
        return Robolectric.buildActivity(MainAct.class).setup().get().findViewById(R.id.mv_details_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the string up by resource id and searches the tree for views showing that text. Only
     * the first match is checked for being shown, and no match gives false.
     */
    private static boolean shows(View root, int stringId) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(stringId), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    /**
     * Counts the rows of the adapter held inside the wrapper, not the wrapper's own count.
     */
    private static int rows(GridView grid) {
        return ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Clicks the view and takes the activity it started, or null if it started none.
     */
    private Intent clickAndTakeStarted(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gridFillsWithBalancesLoadsNextPageAndOpensAGood() throws Exception {
        ApiServer server = TestSupport.loggedIn();
        for (int id = 4; id <= 12; id++) {     // 12 goods: a full first page and two on the second
            server.state().goods.add(new JSONObject().put("id", id).put("name", "商品" + id).put("price", 50)
                    .put("status", 100).put("status_tips", "可兑换").put("photos", new JSONArray().put("http://api-dev.example/files/g.png")));
        }
        // The server already holds three goods, so these nine make twelve: a page of ten comes
        // first and the remaining two come on the next page.
        GridView grid = start().findViewById(R.id.gv_base_gridview);
        TestSupport.waitFor(grid::isShown);
        // The header shows the user's charge balance, 12.50, and red-packet balance, 3.20, as
        // text.
        assertEquals("12.50", text(grid, R.id.tv_balance));
        assertEquals("3.20", text(grid, R.id.tv_hb));
        assertEquals(10, rows(grid));

        // Pulling up past the last row asks for the second page, and the wrapped count grows from
        // 10 to 12.
        TestSupport.pullUp(grid);
        TestSupport.waitFor(() -> rows(grid) == 12);

        // TestSupport gives the position of the first goods item; clicking it opens the details of
        // the good with id 1.
        int first = TestSupport.firstItem(grid);
        grid.performItemClick(null, first, grid.getAdapter().getItemId(first));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegralMallDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void emptyFirstPageShowsEmptyAndFailureShowsNoNetworkWhoseRetryLoads() {
        // With every good removed, the first page comes back empty and the empty view shows.
        TestSupport.loggedIn().state().goods.clear();
        View status = start();
        TestSupport.waitFor(() -> shows(status, R.string.msv_empty));

        ApiServer server = TestSupport.server();      // a fresh server knows no stored token: the list fails
        View failed = start();
        TestSupport.waitFor(() -> shows(failed, R.string.msv_no_network));
        GridView grid = failed.findViewById(R.id.gv_base_gridview);
        assertFalse(grid.isShown());
        // Logging in on this server and storing the token it returns lets the retry succeed.
        AppApplication.set("access_token", server.login(TestSupport.PHONE, TestSupport.PASSWORD));
        failed.findViewById(R.id.msv_no_network_retry_view).performClick();
        TestSupport.waitFor(grid::isShown);
        // The three rows are the fresh server's own goods; the clear above was made on the
        // previous server.
        assertEquals(3, rows(grid));
    }

    @Test
    public void anAnswerArrivingAfterTheScreenIsGoneChangesNothing() {
        TestSupport.server();                       // no token: the list fails
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        View status = main.get().findViewById(R.id.mv_details_container);
        // Waits for the failure view and an empty request queue, so the retry's request is the one
        // in flight when the screen is destroyed.
        TestSupport.waitFor(() -> shows(status, R.string.msv_no_network) && TestSupport.queuedRequests().isEmpty());
        status.findViewById(R.id.msv_no_network_retry_view).performClick();
        main.destroy();                             // before the retry's answer
        // The test passes if the queue drains with no exception while the answer for the destroyed
        // screen is handled.
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty());
    }

    @Test
    public void headerOpensNewsManualWithdrawalAndTurnOutWithTheBalances() {
        TestSupport.loggedIn();
        // The whole window is searched, so each header button is found wherever it sits.
        View root = start().getRootView();
        TestSupport.waitFor(() -> root.findViewById(R.id.gv_base_gridview).isShown()
                && root.findViewById(R.id.view_news).isShown());     // 2 unread messages

        assertEquals(NewsAct.class.getName(), clickAndTakeStarted(root, R.id.rl_news).getComponent().getClassName());
        Intent manual = clickAndTakeStarted(root, R.id.tv_explain);
        assertEquals(WebAct.class.getName(), manual.getComponent().getClassName());
        assertTrue(manual.getStringExtra("url").endsWith("markdown.html?md=manual.md"));
        Intent cash = clickAndTakeStarted(root, R.id.tv_cash_withdrawal);
        assertEquals(CashWithdrawalAct.class.getName(), cash.getComponent().getClassName());
        // The withdrawal screen receives the charge balance and a service charge of 0.01, both as
        // strings.
        assertEquals("12.50", cash.getStringExtra("balance"));
        assertEquals("0.01", cash.getStringExtra("service_charge"));
        Intent turnOut = clickAndTakeStarted(root, R.id.tv_withdrawal);
        assertEquals(TurnOutAct.class.getName(), turnOut.getComponent().getClassName());
        assertEquals("3.20", turnOut.getStringExtra("red_packet_balance"));
    }

    /** Runs the service that the app last started, as Android would. */
    private void runStartedService(Class<? extends Service> cls) {
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    @Test
    public void newerVersionDownloadsThroughFileDownloaderAndOffersTheInstall() throws Exception {
        // The server advertises version 301, above the version the app reports as installed, so
        // the update dialog opens.
        TestSupport.loggedIn().setLatestVersion(301);
        // FileDownloader's own no-database option: Robolectric has no native SQLite on Linux Arm
        FileDownloader.setupOnApplicationOnCreate(app).database(NoDatabaseImpl.createMaker()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_update_new_content).startsWith("修复了一些问题"));
        // Cancel is shown because this update is not forced.
        assertTrue(dialog.findViewById(R.id.tv_update_new_cancel).isShown());

        dialog.findViewById(R.id.tv_update_new_now).performClick();
        // Tapping update now dismisses the dialog before any service runs.
        assertFalse(dialog.isShowing());
        // The app's DownloadService is started first and FileDownloader's shared service second;
        // each is run in that order.
        runStartedService(DownloadService.class);
        runStartedService(FileDownloadService.SharedMainProcessService.class);
        // Each poll advances the looper by 20 ms, until an ACTION_VIEW activity start appears.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // FileDownloader's messages come delayed
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent carries the APK MIME type, and the file at the default download path
        // holds exactly what the server served for version 301.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("stand-in update package, version 301\n",
                new String(Files.readAllBytes(new File(AppConfig.DEFAULT_DOWNLOAD_PATH).toPath()), StandardCharsets.UTF_8));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first active notification opens the same install intent when tapped.
        assertEquals(install, shadowOf(nm.getActiveNotifications()[0].getNotification().contentIntent).getSavedIntent());
    }

    @Test
    public void forcedUpdateHidesCancelAndTheAppVersionShowsNothing() {
        TestSupport.loggedIn();
        View root = start();
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty()      // the version check answered too
                && root.findViewById(R.id.gv_base_gridview).isShown());
        // No dialog at first: the server's default latest version offers nothing newer than the
        // installed one.
        assertNull(ShadowDialog.getLatestDialog());

        // Changes the package manager's record for this app in place, so the app now reports
        // versionCode 301.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 301;
        TestSupport.loggedIn().setLatestVersion(301);      // the installed version: nothing to offer
        View again = start();
        TestSupport.waitFor(() -> TestSupport.queuedRequests().isEmpty() && again.findViewById(R.id.gv_base_gridview).isShown());
        assertNull(ShadowDialog.getLatestDialog());

        ApiServer server = TestSupport.loggedIn();
        server.setLatestVersion(302);
        // updateForce "1" marks version 302 as required, and the dialog then hides its cancel
        // button.
        server.state().updateForce = "1";
        start();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_new_cancel).isShown());
    }
}
