/*
 * Holds one receiver of a red packet parsed from JSON: a name and an avatar string.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取记录
 */
public class ReceiveUsersEntity implements BaseEntity{
    public String name;
    public String avatar;
    @Override
    public void fromJson(String json) throws JSONException {
        // Used for each element of the receive_users array; missing keys give empty strings.
        JSONObject object=new JSONObject(json);
        name=object.optString("name");
        avatar=object.optString("avatar");
    }
}
