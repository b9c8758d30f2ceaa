/*
 * Parses a user profile from JSON: id, name, email, avatar, introduction, two binding flags and
 * timestamps. RoomListEntity also fills it from nested text, which may be an empty string.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements BaseEntity {
    public int id;
    public String name;
    public String email;
    public String avatar;
    public String introduction;
    public boolean bound_phone;
    public boolean bound_wechat;
    public String last_actived_at;
    public String created_at;
    public String updated_at;
    public Address default_address;//	默认地址

    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input returns at once, so a User built from a missing nested object keeps
        // id 0 and null strings.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jb = new JSONObject(json);
            this.id = jb.optInt("id");
            this.name = jb.optString("name");
            this.email = jb.optString("email");
            this.avatar = jb.optString("avatar");
            this.introduction = jb.optString("introduction");
            // optBoolean yields false when the key is absent, and also accepts the strings "true"
            // and "false".
            this.bound_phone = jb.optBoolean("bound_phone");
            this.bound_wechat = jb.optBoolean("bound_wechat");
            this.last_actived_at = jb.optString("last_actived_at");
            this.created_at = jb.optString("created_at");
            this.updated_at = jb.optString("updated_at");
        }

    }
}
