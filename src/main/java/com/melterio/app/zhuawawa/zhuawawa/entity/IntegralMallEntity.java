/*
 * Represents one points mall item parsed from a JSON object: id, current and pre-discount prices
 * as integers, stock count, status with display text, name, photos, description and timestamps.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城
 */
public class IntegralMallEntity implements BaseEntity{
    public int id;
    public int price;
    /**
     * Price before discount, kept next to price so both can be shown; defaults to 0 if absent.
     */
    public int before_discount_price;
    /**
     * Stock count; reads 0 both when stock is empty and when the key is missing.
     */
    public int inventory;
    public int status;
    public String name;
    public String photos;
    public String description;
    public String updated_at;
    public String status_tips;
    public String created_at;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        price=object.optInt("price");
        before_discount_price=object.optInt("before_discount_price");
        inventory=object.optInt("inventory");
        status=object.optInt("status");
        name=object.optString("name");
        photos=object.optString("photos");
        updated_at=object.optString("updated_at");
        description=object.optString("description");
        status_tips=object.optString("status_tips");
        created_at=object.optString("created_at");
    }
}
