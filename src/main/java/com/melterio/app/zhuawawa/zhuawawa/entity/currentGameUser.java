/*
 * Parses the current player's avatar, name and id from JSON, along with is_vip and is_test, which
 * are held as ints.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class currentGameUser  implements BaseEntity{
    public String avatar;
    public String name;
    public int is_vip;
    public int is_test;
    public int id;

    @Override
    public void fromJson(String json) throws JSONException {

        // Null or empty input is skipped, leaving ints at 0 and strings null on a fresh object.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jb = new JSONObject(json);
            this.avatar = jb.optString("avatar");
            this.name = jb.optString("name");
            this.is_vip = jb.optInt("is_vip");
            this.is_test = jb.optInt("is_test");
            this.id = jb.optInt("id");
        }
    }
}
