package com.melterio.app.zhuawawa.common.base;

/**
 *
 * BasePresenter.java
 * 规范Presenter的方法
 */
public interface BasePresenter {

    /**
     * 统一点击事件,必须在监听器里面加switch
     */
    void onClick(int id);
}
