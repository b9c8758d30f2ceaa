/*
 * Holds a message, a wmoney value and a URL read from a JSON order reply; optString gives its
 * default instead of throwing when a key is absent.
 */
package com.melterio.app.zhuawawa.common.pay;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderEntity implements BaseEntity {

    public String msg;

    public String wmoney;

    public String url;

    @Override
    public void fromJson(String json) throws JSONException {
        // Only malformed JSON throws here, so any JSONException comes from this constructor.
        JSONObject jsonObject = new JSONObject(json);
        msg = jsonObject.optString("msg");
        wmoney = jsonObject.optString("wmoney");
        url = jsonObject.optString("url");
    }
}
