/*
 * Small static helpers that read resources, system services and package data through
 * AppApplication.sContext, so every method here needs AppApplication.onCreate to have run first.
 * Two helpers only transform their input: StringFilter normalises display text, and
 * checkGrantResults reads a permission result array. getSyncEntity copies third-party login fields
 * into a SyncEntity.
 */
package com.melterio.app.zhuawawa.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.entity.SyncEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(int dp) {
        float density = AppApplication.sContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive results; for example dp 3 at
        // density 1.5 gives 4.5 + 0.5 = 5, where a plain cast would give 4. For negative dp the
        // cast truncates toward zero instead, so -3 gives -4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 整理要显示的文本：null 变为空串，全角字符（含全角空格）转为半角，避免 TextView 排版参差
     */
    public static String StringFilter(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // U+3000 is the ideographic space, which lies outside the contiguous full-width block
            // handled below.
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                // U+FF01 to U+FF5E map one-to-one onto ASCII 0x21 to 0x7E by subtracting 0xFEE0;
                // for example U+FF21 becomes 0x41, 'A'.
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars).trim();
    }

    /**
     * 权限是否全部授予；空结果（请求被中断）视为未授予
     */
    public static boolean checkGrantResults(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取资源图片为一张新的 Bitmap（调用者可 recycle）；非位图资源（如 shape）画到 Bitmap 上
     */
    public static Bitmap getResourcesBitmap(int resId) {
        Resources res = AppApplication.sContext.getResources();
        // decodeResource yields null for resources that are not bitmap images, such as shape or
        // vector XML, which the branch below draws by hand.
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        if (bitmap == null) {
            Drawable drawable = res.getDrawable(resId);
            // Drawables without a fixed size report -1, and createBitmap rejects zero or negative
            // sizes, so each side is at least 1 px.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A drawable paints into its bounds, which start out empty, so bounds must be set
            // before draw or nothing appears.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * 复制到剪贴板
     */
    public static void setClipboardText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppApplication.sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 第三方授权返回的用户信息转为同步登录信息
     */
    public static SyncEntity getSyncEntity(SHARE_MEDIA share_media, Map<String, String> map) {
        SyncEntity entity = new SyncEntity();
        // String.valueOf gives the enum constant's name, or the text "null" when share_media is
        // null.
        entity.type = String.valueOf(share_media);
        // A null map leaves all five fields unset, and a key missing from the map sets its field
        // to null.
        if (map != null) {
            entity.openid = map.get("openid");
            entity.unionid = map.get("unionid");
            entity.access_token = map.get("access_token");
            entity.nickname = map.get("nickname");
            entity.avatar = map.get("avatar");
        }
        return entity;
    }

    /**
     * 外部存储是否可用
     */
    public static boolean sdCardExist() {
        // Only a read-write mount counts; a read-only mount reports a different state and gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            AppApplication.sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
