/*
 * Holds one row of the consumption ranking parsed from JSON: username, name, level, user id and
 * grade, all as strings.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费排行
 */
public class RankingConsumptionEntity implements BaseEntity {
    public String username;
    public String name;
    public String level;
    public String user_id;
    public String grade;

    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input leaves all fields null instead of throwing.
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            username = object.optString("username");
            name = object.optString("name");
            level = object.optString("level");
            user_id = object.optString("user_id");
            grade = object.optString("grade");
        }
    }
}
