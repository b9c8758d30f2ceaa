/*
 * Represents one withdrawal record parsed from JSON: the amount kept as text, its creation time
 * and a numeric status code.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */
public class CashWithdrawalRecordEntity implements BaseEntity{
    public String money;
    public String created_at;
    public int status;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object=new JSONObject(json);
        // money keeps the server's text as sent, with no numeric parsing.
        money=object.optString("money");
        created_at=object.optString("created_at");
        // status defaults to 0 when absent.
        status=object.optInt("status");
    }
}
