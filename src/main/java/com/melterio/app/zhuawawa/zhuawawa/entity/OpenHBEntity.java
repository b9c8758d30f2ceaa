/*
 * Holds the result of opening a red packet, parsed from JSON: ids, payment type, money and mineral
 * amounts, description, images, coordinate, title, packet type and timestamps.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启红包
 */
public class OpenHBEntity implements BaseEntity{

    public int id;
    public int user_id;
    public int pay_type;
    /**
     * money stays a string as sent, while mineral is parsed to a double.
     */
    public String money;
    public String description;
    public String images;
    public String coordinate;
    public String created_at;
    public String updated_at;
    public String title;
    public String red_packet_type;
    public double mineral;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        pay_type=object.optInt("pay_type");
        money=object.optString("money");
        // A missing or non-numeric mineral becomes NaN rather than 0.
        mineral=object.optDouble("mineral");
        description=object.optString("description");
        images=object.optString("images");
        coordinate=object.optString("coordinate");
        created_at=object.optString("created_at");
        updated_at=object.optString("updated_at");
        title=object.optString("title");
        red_packet_type=object.optString("red_packet_type");
    }
}
