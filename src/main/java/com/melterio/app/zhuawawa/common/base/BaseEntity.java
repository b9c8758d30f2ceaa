/*
 * Implementers fill their own fields from a JSON string, and doing so may throw JSONException.
 */
package com.melterio.app.zhuawawa.common.base;

import org.json.JSONException;

/**
 *
 * BaseEntity.java
 * 所有不需要通过gson解析的model,都必须实现此接口，并实现fromJson()方法
 */
public interface BaseEntity {
    void fromJson(String json)throws JSONException;
}
