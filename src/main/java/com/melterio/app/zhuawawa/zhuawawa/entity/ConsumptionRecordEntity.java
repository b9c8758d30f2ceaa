/*
 * Holds one consumption record parsed from a JSON object: numeric ids, a type code with its
 * display text, a number, a remark and timestamps.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费记录
 */
public class ConsumptionRecordEntity implements BaseEntity {

    public int id;
    public int user_id;
    public int type;
    public int number;
    public String type_tips;
    public String remark;
    public String created_at;
    public String updated_at;

    @Override
    public void fromJson(String json) throws JSONException {
        // Integer keys that are missing or not numeric parse as 0, and string keys as an empty
        // string; only malformed JSON as a whole throws.
        JSONObject object = new JSONObject(json);
        id = object.optInt("id");
        user_id = object.optInt("user_id");
        type = object.optInt("type");
        number = object.optInt("number");
        type_tips = object.optString("type_tips");
        remark = object.optString("remark");
        created_at = object.optString("created_at");
        updated_at = object.optString("updated_at");
    }
}
