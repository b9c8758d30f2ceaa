/*
 * Shows short messages through one shared Toast with a custom layout, built lazily on the first
 * non-empty call and reused afterwards. Each call replaces the text on the shared view. show()
 * runs only when 800 ms have passed since the last shown toast, so rapid repeats collapse into one
 * display. Calls must run on a thread that can create a Toast; Notification posts them to the main
 * thread.
 */
package com.melterio.app.zhuawawa.common.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class AppToast {
  private static Toast mToast;
  @SuppressLint("StaticFieldLeak")
  private static TextView mText;
  /**
   * Starts at 0, so the first call always passes the 800 ms check.
   */
  private static long showTime = 0;

  public static void showText(CharSequence text) {
    // Null or empty text is ignored entirely, and the toast is not even created.
    if (!TextUtils.isEmpty(text)) {
      if (mToast == null) {
        LayoutInflater layoutInflater =
            (LayoutInflater) AppApplication.sContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout root = new FrameLayout(AppApplication.sContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(params);
        // Inflating against a parent with attachToRoot false lets the layout's own size attributes
        // apply without adding it to root.
        View layout = layoutInflater.inflate(R.layout.view_toast, root, false);
        mText = layout.findViewById(R.id.tv_my_toast);
        mToast = new Toast(AppApplication.sContext);
        mToast.setView(layout);
        mToast.setDuration(Toast.LENGTH_SHORT);
      }
      mText.setText(text);
      long curTime = System.currentTimeMillis();
      // Show again only if at least 800 ms passed since the last show
      if (showTime + 800L <= curTime) {
        // With a show at t=1000, a call at 1500 only changes the text, while one at 1800 shows
        // again and moves the window start to 1800.
        showTime = curTime;
        mToast.show();
      }
    }
  }
}
