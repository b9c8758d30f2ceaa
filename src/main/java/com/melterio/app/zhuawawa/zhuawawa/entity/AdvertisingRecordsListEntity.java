/*
 * Holds one advertising record row, with a type label, a remark and a creation time, read as plain
 * strings from a JSON object.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告记录
 */
public class AdvertisingRecordsListEntity implements BaseEntity {
    public String type_tips;
    public String remark;
    public String created_at;

    @Override
    public void fromJson(String json) throws JSONException {
        // Every field is optional: a missing key becomes an empty string rather than null.
        JSONObject object = new JSONObject(json);
        type_tips = object.optString("type_tips");
        remark = object.optString("remark");
        created_at = object.optString("created_at");
    }
}
