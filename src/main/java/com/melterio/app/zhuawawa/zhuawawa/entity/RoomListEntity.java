/*
 * Parses one room list entry: the same ids, status and tip as a room record, plus a creation time
 * and the embedded user object.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomListEntity implements BaseEntity {
    public int id;
    public int user_id;
    public int game_record_id;
    public int room_id;
    public int status;
    public String status_tips;
    public String created_at;
    public User user;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        this.id = jb.optInt("id");
        this.user_id = jb.optInt("user_id");
        this.game_record_id = jb.optInt("game_record_id");
        this.room_id = jb.optInt("room_id");
        this.status = jb.optInt("status");
        this.status_tips = jb.optString("status_tips");
        this.created_at = jb.optString("created_at");
        // optString returns the nested object as JSON text; when the key is absent it returns an
        // empty string, which User.fromJson skips, so user is always a non-null, possibly blank
        // User.
        String userJson = jb.optString("user");
        user = new User();
        user.fromJson(userJson);
    }
}
