/*
 * Holds one backpack item parsed from JSON: the same record ids, result and timestamps as a grab
 * record, plus a status code with text, and nested User and Room objects.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class KnapsackEntity implements BaseEntity {

    public int id;
    public int user_id;
    public int play_id;
    public int room_id;
    public String result;
    public String created_at;
    public String updated_at;
    public User user;
    public Room room;
    public int status;
    public String status_tips;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.optInt("id");
        user_id = object.optInt("user_id");
        play_id = object.optInt("play_id");
        room_id = object.optInt("room_id");
        result = object.optString("result");
        created_at = object.optString("created_at");
        updated_at = object.optString("updated_at");
        status_tips = object.optString("status_tips");
        status = object.optInt("status");

        // user and room are always created but only filled when the server supplies non-empty
        // text, so a missing key leaves a blank User or Room instead of passing an empty string to
        // their fromJson.
        String userJson = object.optString("user");
        user = new User();
        if (!TextUtils.isEmpty(userJson))
            user.fromJson(userJson);
        String roomJson = object.optString("room");
        room = new Room();
        if (!TextUtils.isEmpty(roomJson))
            room.fromJson(roomJson);
    }
}
