/*
 * Runs the app's start path end to end and prints the first screen: it resets the server, grants
 * permissions and builds the launcher activity. It then idles the main looper until that activity
 * starts another, builds the started one from its intent and walks its view tree depth first,
 * printing each visible text or hint.
 */
package com.melterio.app.zhuawawa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melterio.app.zhuawawa.zhuawawa.ui.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): the server replacement runs, the launcher activity starts under
 * Robolectric, and the screen it leads to is printed with its visible texts. Not run by the plain
 * test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before the launcher is built, so any permission check
        // it makes finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashAct.class).setup();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Peek only tests for a started intent; get then takes it off the shadow's list.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Built with the intent so the screen sees its extras; setup takes it through create,
        // start and resume, so its views exist.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, so an empty field with hint Phone
            // prints [Phone]; with neither, nothing is printed.
            CharSequence shown = text.length() > 0 ? text.getText()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : null;
            if (shown != null) {
                out.append("  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
