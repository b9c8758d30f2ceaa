/*
 * Holds one delivery contact, with recipient, phone, city, district and street address, filled
 * from a JSON object string by fromJson.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Address implements BaseEntity{
    public String consignee;
    public String phone;
    public String city;
    public String district;
    public String address;

    @Override
    public void fromJson(String json) throws JSONException {
        // An empty or null string skips parsing and leaves every field as it was, so an absent
        // nested value does not raise a parse exception.
        if (!TextUtils.isEmpty(json)){
            JSONObject object=new JSONObject(json);
            consignee=object.optString("consignee");
            phone=object.optString("phone");
            city=object.optString("city");
            district=object.optString("district");
            address=object.optString("address");
        }
    }
}
