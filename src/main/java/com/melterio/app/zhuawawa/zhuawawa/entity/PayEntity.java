/*
 * Describes one payment option parsed from JSON, choosing a drawable for the two known keys and
 * keeping a selection flag for the UI to toggle.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayEntity implements BaseEntity {
    /**
     * UI selection state, never read from JSON; starts unselected.
     */
    public boolean isSelected = false;
    public String key;
    public String title;
    public String content;
    /**
     * Default icon kept for any key other than the two handled below, and when json is empty.
     */
    public int resId = R.drawable.ic_default_img;
    public String is_authority_icon;
    public String is_other_icon_url;

    @Override
    public void fromJson(String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            key = object.optString("key");
            // optString returns an empty string rather than null for a missing key, so the switch
            // never meets a null; an unknown key matches no case and leaves resId unchanged.
            switch (key) {
                case PAYMENT_KEY_ALIPAY:
                    resId = R.drawable.ic_pay_alipay;
                    break;
                case PAYMENT_KEY_WECHAT:
                    resId = R.drawable.ic_pay_wechat;
                    break;
            }
            title = object.optString("title");
            content = object.optString("content");
            is_authority_icon = object.optString("is_authority_icon");
            is_other_icon_url = object.optString("is_other_icon_url");
        }
    }

    /**
     * Values compared against the server's key field; being compile-time constants lets them serve
     * as case labels above.
     */
    private static final String PAYMENT_KEY_WECHAT = "wechat";
    private static final String PAYMENT_KEY_ALIPAY = "alipay";

}
