/*
 * Maps one saved address record from the server into public fields, including its owner and room
 * as nested User and Room objects built from the same JSON.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListEntity implements BaseEntity{
    public int id;
    public int user_id;
    public String consignee;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String address;
    public String remark;
    public String created_at;
    public String updated_at;
    public boolean is_default;
    public User user;
    public Room room;

    @Override
    public void fromJson(String json) throws JSONException {
        // Unlike Address, there is no emptiness guard here, so an empty json makes the JSONObject
        // constructor throw JSONException to the caller.
        JSONObject object=new JSONObject(json);
        // Missing keys fall back to 0, an empty string or false, so an absent value cannot be told
        // apart from a real zero.
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        consignee=object.optString("consignee");
        phone=object.optString("phone");
        province=object.optString("province");
        city=object.optString("city");
        district=object.optString("district");
        address=object.optString("address");
        remark=object.optString("remark");
        created_at=object.optString("created_at");
        updated_at=object.optString("updated_at");
        is_default=object.optBoolean("is_default");
        // Nested objects are read back as JSON text and handed to a freshly created User and Room,
        // so user and room are set whenever parsing completes.
        String userJson=object.optString("user");
        user=new User();
        user.fromJson(userJson);
        String roomJson=object.optString("room");
        room=new Room();
        room.fromJson(roomJson);
    }
}
