/*
 * Reads this app's own versionName and versionCode from the package manager. Both getters log a
 * NameNotFoundException and fall back to "" or 0 instead of throwing.
 */
package com.melterio.app.zhuawawa.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

/**
 * 设备与应用版本信息
 */
public class DeviceUtils {

    /**
     * Looks up the running app's own package, using the application context set up in
     * AppApplication.onCreate.
     */
    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        return AppApplication.sContext.getPackageManager()
                .getPackageInfo(AppApplication.sContext.getPackageName(), 0);
    }

    /**
     * 版本名，如 "3.0.0"
     */
    public static String getVersion() {
        try {
            return getPackageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 版本号，如 300
     */
    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
