/*
 * A pair of callbacks marking the start and end of a loading phase.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

public interface OnLoadingListener {

    void onLoading();
    void onComplete();
}
