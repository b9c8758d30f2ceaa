/*
 * Holds account-level values parsed from a JSON object: a signature, invite text, coin total,
 * seconds until the next system red packet, and balance and charge amounts kept as strings.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Meta implements BaseEntity{
    public String signature;
    public String invite_presentation;
    public int total_coin;
    /**
     * Whole seconds remaining until the next system red packet; 0 when absent.
     */
    public int next_system_red_packet_remain_second;
    public String charge_balance;
    public String red_packet_balance;
    public String service_charge;

    @Override
    public void fromJson(String json) throws JSONException {
        // An empty or null string skips parsing and leaves the previous values, so a reused
        // instance keeps its earlier data.
        if (!TextUtils.isEmpty(json)){
            JSONObject object=new JSONObject(json);
            signature=object.optString("signature");
            invite_presentation=object.optString("invite_presentation");
            total_coin=object.optInt("total_coin");
            next_system_red_packet_remain_second=object.optInt("next_system_red_packet_remain_second");
            charge_balance=object.optString("charge_balance");
            red_packet_balance=object.optString("red_packet_balance");
            service_charge=object.optString("service_charge");
        }
    }
}
