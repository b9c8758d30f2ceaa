/*
 * Holds one red packet record from a JSON object: ids, type, money and mineral amounts,
 * timestamps, and a description with an images string.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包记录
 */
public class EnvelopesRecordEntity implements BaseEntity{
    public int id;
    public int user_id;
    public String type;
    public String money;
    public double mineral;
    public String created_at;
    public String updated_at;
    public String description;
    public String images;
    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        type=object.optString("type");
        money=object.optString("money");
        // optDouble falls back to NaN, not 0, when mineral is missing or not numeric, so a missing
        // value shows as NaN unless checked with Double.isNaN.
        mineral=object.optDouble("mineral");
        created_at=object.optString("created_at");
        updated_at=object.optString("updated_at");
        description=object.optString("description");
        images=object.optString("images");
    }
}
