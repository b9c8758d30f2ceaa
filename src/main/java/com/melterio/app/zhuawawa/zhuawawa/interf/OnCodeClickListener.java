/*
 * Two callbacks: one asks for the image to be reloaded, one passes the entered string.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

public interface OnCodeClickListener {
    void onRefreshImage();

    void onSure(String input);
}
