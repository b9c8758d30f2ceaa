// Replacement for OkGo's text callback: receives the response body, or the failure, on the main thread.
package com.lzy.okgo.callback;

public abstract class StringCallback {

    public abstract void onSuccess(String body);

    /** A network failure or a non-2xx answer. */
    public void onError(Exception e) {
    }
}
