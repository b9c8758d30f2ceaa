/*
 * Parses a room's JSON into public fields for name, price, status, cover image, timestamps and the
 * coin cost of switching. Unlike several sibling entities, it tolerates blank input.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Room implements BaseEntity {
    public int id;
    public String name;
    public int price;
    public int status;//	房间状态
    public String status_tip;
    public String cover_image;
    public String created_at;
    public String updated_at;
    public int change_coin_number;//切换娃娃消耗游戏币

    @Override
    public void fromJson(String json) throws JSONException {
        // A null or empty string returns without parsing, so every field keeps its previous value
        // (0 or null on a fresh object) instead of throwing.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jb = new JSONObject(json);
            this.id = jb.optInt("id");
            this.name = jb.optString("name");
            this.price = jb.optInt("price");
            this.status = jb.optInt("status");
            this.status_tip = jb.optString("status_tip");
            this.cover_image = jb.optString("cover_image");
            this.created_at = jb.optString("created_at");
            this.updated_at = jb.optString("updated_at");
            this.change_coin_number = jb.optInt("change_coin_number");
        }
    }
}
