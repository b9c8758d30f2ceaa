/*
 * Parses a slider item's image, type, value and id from JSON and keeps all four as strings, so a
 * numeric id arrives as its text form.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderEntity implements BaseEntity {
    public String image;
    public String type;
    public String value;
    public String id;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        this.image = jb.optString("image");
        this.type = jb.optString("type");
        this.value = jb.optString("value");
        this.id = jb.optString("id");
    }
}
