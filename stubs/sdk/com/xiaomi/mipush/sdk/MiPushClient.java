// Stand-in for the Xiaomi push SDK: no push service here, so settings are accepted and do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private MiPushClient() {
    }

    public static void setLocalNotificationType(Context context, int notifyType) {
    }
}
