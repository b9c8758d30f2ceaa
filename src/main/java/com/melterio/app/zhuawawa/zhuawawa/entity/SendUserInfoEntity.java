/*
 * Reads a sender's name and avatar from JSON; absent keys give empty strings and malformed text
 * throws JSONException.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SendUserInfoEntity implements BaseEntity {
    public String name;
    public String avatar;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        this.name = jb.optString("name");
        this.avatar = jb.optString("avatar");
    }
}
