package com.melterio.app.zhuawawa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.melterio.app.zhuawawa.common.https.StaticVariable;
import com.melterio.app.zhuawawa.common.notification.AppToast;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/** Shared by the tests: the server replacement, a stored login, and waiting on the main looper. */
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
        forgetStatics();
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

    /**
     * Statics that outlive a test's application: AppToast's toast and last show time,
     * ButterKnife's click switch, which a test ending right after a click leaves off, and the Volley
     * queue, whose requests answered into an ended test's main looper never finish.
     */
    private static void forgetStatics() {
        if (StaticVariable.getRequestQueue() != null) {
            StaticVariable.getRequestQueue().stop();
            StaticVariable.setRequestQueue(null);
        }
        try {
            for (String name : new String[]{"mToast", "mText", "showTime"}) {
                Field field = AppToast.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("showTime") ? (Object) 0L : null);
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh server, and the seed's first user logged in as the app stores it. */
    public static ApiServer loggedIn() {
        ApiServer s = server();
        AppApplication.set("access_token", s.login(PHONE, PASSWORD));
        return s;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
}
