/*
 * Reads one room record from JSON: the ids that link a user, a game record and a room, plus a
 * status code and tip text. Missing keys give 0 or an empty string, and input that is not a JSON
 * object throws JSONException.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomInfoEntity implements BaseEntity {
    public int id;
    public int user_id;
    public int game_record_id;
    public int room_id;
    public int status;
    public String status_tips;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        this.id = jb.optInt("id");
        this.user_id = jb.optInt("user_id");
        this.game_record_id = jb.optInt("game_record_id");
        this.room_id = jb.optInt("room_id");
        this.status = jb.optInt("status");
        this.status_tips = jb.optString("status_tips");

    }

}
