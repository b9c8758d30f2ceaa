/*
 * Holds one grab record parsed from JSON: ids for the record, user, play and room, a result
 * string, timestamps, and nested User and Room objects.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GrabRecordEntity implements BaseEntity {
    public int id;
    public int user_id;
    public int play_id;
    public int room_id;
    public String result;
    public String created_at;
    public String updated_at;
    public User user;
    public Room room;
    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        play_id=object.optInt("play_id");
        room_id=object.optInt("room_id");
        result=object.optString("result");
        created_at=object.optString("created_at");
        updated_at=object.optString("updated_at");
        // The local names user and room shadow the fields, hence the this. prefix when assigning;
        // the nested JSON text is passed on without an emptiness check.
        String user=object.optString("user");
        this.user=new User();
        this.user.fromJson(user);
        String room=object.optString("room");
        this.room=new Room();
        this.room.fromJson(room);
    }
}
