/*
 * Checks whether the package in ALIPAY_PACKAGE_NAME is installed, and starts an activity from an
 * intent URL. The result is a boolean instead of an exception.
 */
package com.melterio.app.zhuawawa.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.net.URISyntaxException;

/**
 * 打开支付宝客户端
 */
public class AlipayZeroSdk {
    private static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    /**
     * 是否安装了支付宝客户端
     */
    public static boolean hasInstalledAlipayClient(Context context) {
        try {
            // Flags 0 asks for no extra package data; the call is only used for the
            // NameNotFoundException it throws when the package is absent.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 以 intent URL（如 alipays://...）打开支付宝；打不开时返回 false
     */
    public static boolean startIntentUrl(Activity activity, String intentUrl) {
        try {
            // With URI_INTENT_SCHEME, an "intent:" URI is parsed into its full Intent, and any
            // other scheme becomes a view intent carrying the URI as data.
            Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            activity.startActivity(intent);
            return true;
        } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
