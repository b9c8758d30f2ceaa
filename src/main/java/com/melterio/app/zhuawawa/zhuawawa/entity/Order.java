/*
 * Fills an order from JSON, reading the order number and passing the nested address text to the
 * Address instance's own fromJson.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发货订单：订单号和收货地址
 */
public class Order implements BaseEntity {
    public String order_number;
    /**
     * Built up front so fromJson can fill it in place.
     */
    public Address address = new Address();

    @Override
    public void fromJson(String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            order_number = object.optString("order_number");
            address.fromJson(object.optString("address"));
        }
    }
}
