/*
 * Holds one exchange order parsed from JSON: id and status text as strings, plus its goods as a
 * DataEntity.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyExchangeEntity implements BaseEntity {
    public DataEntity order_goods;
    public String status_tips;
    public String id;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status_tips = object.optString("status_tips");
        id = object.optString("id");
        // order_goods is handed to DataEntity as text, which expects it to contain a data key
        // holding an array.
        String orderJson = object.optString("order_goods");
        order_goods = new DataEntity();
        order_goods.fromJson(orderJson);
    }
}
