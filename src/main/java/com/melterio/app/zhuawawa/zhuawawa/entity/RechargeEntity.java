/*
 * Fills a recharge option from a JSON object's text: coin counts as ints, and price, timestamps
 * and tip as strings. Absent keys leave 0 for numbers and an empty string for text, while
 * malformed input throws JSONException.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeEntity implements BaseEntity {
    public int id;
    public int coin_count;
    public int extra_coin_count;
    public String price;
    public String created_at;
    public String updated_at;
    public String extra_tip;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        this.id = jb.optInt("id");
        this.coin_count = jb.optInt("coin_count");
        this.extra_coin_count = jb.optInt("extra_coin_count");
        this.price = jb.optString("price");
        this.created_at = jb.optString("created_at");
        this.updated_at = jb.optString("updated_at");
        this.extra_tip = jb.optString("extra_tip");
    }
}
