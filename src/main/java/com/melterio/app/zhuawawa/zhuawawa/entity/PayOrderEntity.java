/*
 * Collects payment order values from a server JSON response: an order string and number for one
 * payment path, and app id, merchant id, prepay id, nonce, timestamp, package and signature for
 * the other.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderEntity implements BaseEntity {
    public String orderInfo;
    public String ordernumber;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;

    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input leaves every field null instead of throwing.
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            orderInfo = object.optString("orderInfo");//支付宝
            ordernumber = object.optString("ordernumber");//支付宝
            appid = object.optString("appid");//微信
            // Server key names differ from the field names here: mch_id fills partnerid, prepay_id
            // fills prepayid and nonce_str fills noncestr.
            partnerid = object.optString("mch_id");//微信
            prepayid = object.optString("prepay_id");//微信
            noncestr = object.optString("nonce_str");//微信
            timestamp = object.optString("timestamp");//微信
            // package_value lands in packageValue; every value, timestamp included, stays a
            // string.
            packageValue = object.optString("package_value");//微信
            sign = object.optString("sign");//微信
        }
    }
}
