package com.melterio.app.zhuawawa.common.base;

import android.os.Bundle;

/**
 *
 * BaseView.java
 * 抽象View层的方法
 */
public interface BaseView {
    /**
     * 启动目标Activity
     * @param cls  目标activity(xxx.class)
     * @param bundle 传递对象Bundle
     */
    void startAct(Class<?> cls,Bundle bundle);
}
