/*
 * Payment order details parsed from a server JSON object into public fields named after payment
 * parameters, covering partner, seller, order number, product, amount, notify URL and signing key.
 */
package com.melterio.app.zhuawawa.common.pay;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单信息
 */
public class OrderInfoEntity implements BaseEntity {

    /**
     * 合作商户ID
     */
    public String partner;

    /**
     * 卖家账号
     */
    public String seller_id;

    /**
     * 订单号
     */
    public String ordernumber;

    /**
     * 商品名称
     */
    public String subject;

    /**
     * 商品的详细描述
     */
    public String body;

    /**
     * 订单总金额
     */
    public String total_fee;

    /**
     * 支付结果通知地址
     */
    public String notify_url;

    /**
     * 商家私钥
     */
    public String rsa_private_key;

    @Override
    public void fromJson(String json) throws JSONException {
        // An empty or null string skips parsing entirely, so every field keeps whatever value it
        // already had, which is null on a fresh instance.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            partner = jsonObject.optString("partner");
            // JSON key names differ from field names here and below (seller, productName,
            // productDes, money, notifyurl), so renaming either side breaks the mapping.
            seller_id = jsonObject.optString("seller");
            ordernumber = jsonObject.optString("ordernumber");
            subject = jsonObject.optString("productName");
            body = jsonObject.optString("productDes");
            total_fee = jsonObject.optString("money");
            notify_url = jsonObject.optString("notifyurl");
            rsa_private_key = jsonObject.optString("rsa_private_key");
        }
    }
}
