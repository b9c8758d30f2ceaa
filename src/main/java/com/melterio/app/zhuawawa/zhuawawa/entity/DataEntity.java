/*
 * Parses an object whose data key holds a JSON array, turning each element into a Data and
 * appending it to list.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataEntity implements BaseEntity{
    /**
     * Raw text of the array, kept alongside the parsed list.
     */
    public String data;
    public ArrayList<Data> list = new ArrayList<>();

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        data = object.optString("data");
        // The array is parsed from that text; an empty or non-array value throws JSONException.
        JSONArray array = new JSONArray(data);
        if (array != null) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                Data data = new Data();
                data.fromJson(array.optString(i));
                // list is only appended to, so a second fromJson call on one instance repeats the
                // elements.
                list.add(data);
            }
        }
    }
}
