package com.melterio.app.zhuawawa.common.base;

/**
 *
 * BaseModel.java
 * 抽象Model层的方法
 */
public interface BaseModel {

    // 取消任务
    void cancelRequest();
}
