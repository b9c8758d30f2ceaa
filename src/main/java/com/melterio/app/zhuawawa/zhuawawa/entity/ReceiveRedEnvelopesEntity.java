/*
 * Parses the result of receiving a red packet: count, type and tip strings, a receiver count, and
 * two lists built from the receive_users and send_user_info arrays.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取红包
 */
public class ReceiveRedEnvelopesEntity implements BaseEntity {
    public String receive_count;
    public String receive_type;
    /**
     * Count supplied by the server; it is not derived from listReceiveUsers, so it need not equal
     * that list's size.
     */
    public int receive_users_count;
    public String receive_tips;
    public ArrayList<ReceiveUsersEntity> listReceiveUsers = new ArrayList<>();
    public ArrayList<SendUserInfoEntity> listSendUserInfo = new ArrayList<>();

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        receive_count = object.optString("receive_count");
        receive_type = object.optString("receive_type");
        receive_users_count = object.optInt("receive_users_count");
        receive_tips = object.optString("receive_tips");
        // optJSONArray returns null when the key is missing or not an array, so the check skips
        // the loop and the list stays empty.
        JSONArray array = object.optJSONArray("receive_users");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                ReceiveUsersEntity entity = new ReceiveUsersEntity();
                // Each element is turned back into text with optString and parsed again by the
                // entity's own fromJson.
                entity.fromJson(array.optString(i));
                listReceiveUsers.add(entity);
            }
        }

        JSONArray array1 = object.optJSONArray("send_user_info");
        if (array1 != null && array1.length() > 0) {
            for (int i = 0; i < array1.length(); i++) {
                SendUserInfoEntity entity = new SendUserInfoEntity();
                entity.fromJson(array1.optString(i));
                // Lists are only appended to, so a second fromJson call on the same instance
                // duplicates entries.
                listSendUserInfo.add(entity);
            }
        }
    }
}
