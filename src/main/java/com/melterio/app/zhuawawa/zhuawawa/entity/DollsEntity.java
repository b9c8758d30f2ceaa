/*
 * Represents one doll item parsed from a JSON object: identifier, name, integer price, status code
 * with its text, cover image and a link address string.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DollsEntity implements BaseEntity {
    /**
     * id is read as a string, unlike the integer ids of records such as GrabRecordEntity.
     */
    public String id;
    public String name;
    /**
     * price defaults to 0 when absent.
     */
    public int price;
    public int status;
    public String cover_image;
    public String status_tip;
    public String long_link_address;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.optString("id");
        name = object.optString("name");
        price = object.optInt("price");
        status = object.optInt("status");
        cover_image = object.optString("cover_image");
        status_tip = object.optString("status_tip");
        long_link_address = object.optString("long_link_address");
    }
}
