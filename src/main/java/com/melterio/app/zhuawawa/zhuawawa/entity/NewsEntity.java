/*
 * Represents one message record parsed from a JSON object: ids, a type code, a read flag, title,
 * content and timestamps.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsEntity implements BaseEntity{
    public int id;
    public int user_id;
    public int type;
    /**
     * Read flag kept as an int, not a boolean; 0 when the key is absent.
     */
    public int is_read;
    public String title;
    public String content;
    public String updated_at;
    public String created_at;
    @Override
    public void fromJson(String json) throws JSONException {
        // Missing string keys give empty strings; only malformed JSON as a whole throws.
        JSONObject object=new JSONObject(json);
        id=object.optInt("id");
        user_id=object.optInt("user_id");
        type=object.optInt("type");
        is_read=object.optInt("is_read");
        title=object.optString("title");
        content=object.optString("content");
        updated_at=object.optString("updated_at");
        created_at=object.optString("created_at");
    }
}
