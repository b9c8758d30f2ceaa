/*
 * One element of a JSON array, holding a name and a photos string; DataEntity builds a list of
 * these.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Data implements BaseEntity{
    public String name;
    public String photos;
    @Override
    public void fromJson(String json) throws JSONException {
        // Both fields default to an empty string when their keys are absent.
        JSONObject object=new JSONObject(json);
        name=object.optString("name");
        photos=object.optString("photos");
    }
}
