/*
 * Lets any thread show a toast by posting the AppToast call to a Handler on the main looper. The
 * resource overload also resolves its string there, when the Runnable runs rather than at the
 * call.
 */
package com.melterio.app.zhuawawa.common.notification;

import android.os.Handler;
import android.os.Looper;

import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class Notification {
  /**
   * Bound to the main looper, so every posted Runnable runs on the UI thread in posting order.
   */
  private static final Handler mHandler = new Handler(Looper.getMainLooper());

  public static void showToastMsg(final String msg) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        AppToast.showText(msg);
      }
    });
  }

  public static void showToastMsg(final int resId) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        String msg = AppApplication.getStringById(resId);
        AppToast.showText(msg);
      }
    });
  }
}
