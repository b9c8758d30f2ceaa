/*
 * Declares what a dialog wrapper offers: building its views and listeners, showing, dismissing and
 * checking visibility, and setting its content, gravity, animation and size.
 */
package com.melterio.app.zhuawawa.common.base.dialog;

import android.view.View;

/**
 *
 * DialogInterface.java
 * 规范Dialog统一的方法
 */
public interface DialogInterface {

    void initView(); //初始化控件
    void setListener(); //设置控件的点击事件
    void showDialog(); //显示Dialog
    void dismissDialog(); //关闭Dailog
    boolean isShowing(); // 判断是否在显示

    void setContentView(int resId);

    void setContentView(View view);

    void setGravity(int gravity);

    void setAnimation(int resId);

    void setWidth(int width);

    void setHeight(int height);

}
