/*
 * Parses update info from JSON: version, content, download_url and the update value, all kept as
 * raw strings.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEntity implements BaseEntity {


    public String version;
    public String content;
    public String download_url;
    public String update;

    @Override
    public void fromJson(String json) throws JSONException {
        // Blank input is skipped, which leaves the fields null on a fresh object; callers must
        // compare update as text, since no conversion happens here.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jb = new JSONObject(json);
            this.version = jb.optString("version");
            this.content = jb.optString("content");
            this.download_url = jb.optString("download_url");
            this.update = jb.optString("update");
        }
    }
}
