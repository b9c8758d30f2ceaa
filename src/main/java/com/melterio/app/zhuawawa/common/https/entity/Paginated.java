/*
 * Stores nothing from the reply: fromJson parses non-empty text only to fail on anything that
 * isn't a JSON object, and null or empty input passes unchecked.
 */
package com.melterio.app.zhuawawa.common.https.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页信息。没有读取者，只检查格式：不是 JSON 对象时抛出 JSONException
 */
public class Paginated implements BaseEntity {

    @Override
    public void fromJson(String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            new JSONObject(json);
        }
    }
}
