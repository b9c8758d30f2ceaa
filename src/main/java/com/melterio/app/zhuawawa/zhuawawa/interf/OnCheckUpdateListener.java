/*
 * A single callback, onUpdate, that receives the whole HttpResponse.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

public interface OnCheckUpdateListener {
    void onUpdate(HttpResponse result);
}
