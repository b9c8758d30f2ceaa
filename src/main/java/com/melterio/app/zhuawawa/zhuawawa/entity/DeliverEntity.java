/*
 * Holds one delivery request row, with ids linking it to a user, game record and room, a status
 * code with display text, and the Room it concerns, parsed from JSON.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliverEntity implements BaseEntity{
    public int id;
    public int user_id;
    public int game_record_id;
    public int room_id;
    public int status;
    public String status_tips;
    public String created_at;
    public String updated_at;
    public boolean is_default;
    public Room room;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        game_record_id=object.optInt("game_record_id");
        room_id=object.optInt("room_id");
        status=object.optInt("status");
        status_tips=object.optString("status_tips");
        // The room object is passed on as text to a new Room, so room is set whenever parsing gets
        // this far; missing integer keys read as 0.
        String roomJson=object.optString("room");
        room=new Room();
        room.fromJson(roomJson);
    }
}
