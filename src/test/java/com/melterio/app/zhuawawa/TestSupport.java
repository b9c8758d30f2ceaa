package com.melterio.app.zhuawawa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.melterio.app.zhuawawa.common.https.StaticVariable;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * Shared by the tests: the server replacement, a stored login, waiting on the main looper, the
 * app's pending Volley requests and a user's pulls on the lists.
 */
public final class TestSupport {
    /** The seed's first user (see stubs/server/State). */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private static ApiServer server;

    private TestSupport() {
    }

    /**
     * The server replacement with its seed state, started once for the run, and the app's HTTP
     * clients pointed at it. Call it once at the start of a test.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.reset();
        server.useAsProxy();
        return server;
    }

    /** The text of the app's last toast (AppToast shows its own view, no plain text). */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(R.id.tv_my_toast);
        return text.getText().toString();
    }

    /** The position of the grid's first data cell (header cells come first), or -1 while none. */
    public static int firstItem(AdapterView<?> grid) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The number of the grid's data cells (header cells aside). */
    public static int items(AdapterView<?> grid) {
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) != null) {
                n++;
            }
        }
        return n;
    }

    /** A fresh server, and the seed's first user logged in as the app stores it. */
    public static ApiServer loggedIn() {
        ApiServer s = server();
        AppApplication.set("access_token", s.login(PHONE, PASSWORD));
        return s;
    }

    /** Adds n copies of the list's first record, each under a new id (from 5000 on). */
    public static void copies(List<JSONObject> records, int n) throws JSONException {
        for (int i = 0; i < n; i++) {
            records.add(new JSONObject(records.get(0).toString()).put("id", 5000 + i));
        }
    }

    /** Runs the step while the server refuses the stored token, till its requests have failed. */
    public static void refused(Runnable step) {
        String token = AppApplication.get("access_token", null);
        AppApplication.set("access_token", "refused");
        step.run();
        waitFor(() -> queuedRequests().isEmpty());
        AppApplication.set("access_token", token);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        waitFor(10000, condition);
    }

    /** Idles the main looper until the condition holds, for at most the given real time. */
    public static void waitFor(long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The requests the app's Volley queue holds now ("METHOD url"): sent, or not yet answered and
     * handled (a request leaves the queue once its answer ran on the main looper).
     */
    public static List<String> queuedRequests() {
        final List<String> out = new ArrayList<>();
        RequestQueue queue = StaticVariable.getRequestQueue();
        if (queue != null) {
            queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    out.add(request.getMethod() + " " + request.getUrl());
                    return false;
                }
            });
        }
        return out;
    }

    /**
     * Makes the call on another thread, as a presenter may, then has the user touch the screen: the
     * list lays its rows out again, and throws if they changed without its being told.
     */
    public static void callOffMainThread(Runnable call, ListView list) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        list.onTouchModeChanged(true);
    }

    /** A finger dragged down from the list's top, as a pull-to-refresh does. */
    public static void pullDown(AbsListView list) {
        drag(list, 10, 400);
    }

    /** The list scrolled to its end, then a finger dragged upwards over it, as a pull-up does. */
    public static void pullUp(AbsListView list) {
        int last = list.getCount() - 1;
        while (last > 0 && !list.getAdapter().isEnabled(last)) {
            last--;     // out of touch mode the list selects no footer
        }
        list.setSelection(last);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 300, 100);
    }

    /** Whether the list's load-more footer shows its loading hint: from a pull-up to onRefreshComplete. */
    public static boolean loadingMore(ListView list) {
        TextView hint = list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint);
        return hint.getText().toString().equals(list.getContext().getString(R.string.xlistview_footer_hint_loading));
    }

    private static void drag(AbsListView list, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            int y = fromY + (toY - fromY) * i / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
