/*
 * Makes the status bar a black overlay of chosen opacity with content laid out underneath it.
 * Optionally, it pushes one view down by the status bar height so that view is not hidden under
 * the bar.
 */
package com.melterio.app.zhuawawa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下（用于顶部是图片的页面），状态栏为黑色、透明度为 alpha（0 全透明）；
     * needOffsetView 不为空时，其上边距加上状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own status bar scrim and ignores the
        // colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN places content under the status bar; LAYOUT_STABLE keeps the insets
        // the same when system bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha is on the 0 to 255 scale of Color.argb; for example 112 gives black at about 44 %
        // opacity.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the current margin, so each call adds it again; a view whose
            // parent does not use MarginLayoutParams is left unchanged.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the framework's own dimension by name; getIdentifier returns 0 when it is not
        // found, which leads to the 0 result.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
