/*
 * Wraps an Android Dialog built with a given theme (BaseDialogStyle by default) behind
 * DialogInterface. The constructor runs initDialog, initView and setListener in that order, so the
 * content view must be set in initDialog. These hooks run before the subclass's own field
 * initializers and constructor body, so they can't use fields set there. Button clicks are meant
 * for the single OnButtonClickChangeListener kept in mOnButtonClick.
 */
package com.melterio.app.zhuawawa.common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melterio.app.zhuawawa.R;

/**
 * @title com.melterio.app.zhuawawa.common.base.dialog.BaseDialog
 * @describe Dialog基类: 构造时创建mDialog, 然后依次调用initDialog、initView、setListener
 */
public abstract class BaseDialog implements DialogInterface {
    /** the reference of the context */
    protected Context mContext;
    /** 真正显示的Dialog */
    protected Dialog mDialog;
    /** 按钮点击回调 */
    protected OnButtonClickChangeListener mOnButtonClick;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        mContext = context;
        // The dialog is created before the hooks run, so they can use mDialog.
        mDialog = new Dialog(context, themeResId);
        // 子类在initDialog里设置布局, initView和setListener才能找到控件
        initDialog();
        initView();
        setListener();
    }

    /**
     * 设置布局、位置、宽度等
     */
    protected abstract void initDialog();

    @Override
    public void showDialog() {
        mDialog.show();
    }

    /**
     * Dialog.dismiss本身会切回创建它的线程, 所以可以在子线程调用
     */
    @Override
    public void dismissDialog() {
        mDialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void setContentView(int resId) {
        mDialog.setContentView(resId);
    }

    @Override
    public void setContentView(View view) {
        mDialog.setContentView(view);
    }

    @Override
    public void setGravity(int gravity) {
        mDialog.getWindow().setGravity(gravity);
    }

    @Override
    public void setAnimation(int resId) {
        mDialog.getWindow().setWindowAnimations(resId);
    }

    @Override
    public void setWidth(int width) {
        // The width goes into the decorated window's attributes (for example MATCH_PARENT or a
        // pixel count), and setAttributes applies it.
        Window window = getDecoratedWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    @Override
    public void setHeight(int height) {
        Window window = getDecoratedWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        window.setAttributes(params);
    }

    /**
     * 浮动窗口在生成decor时会把宽高重置为WRAP_CONTENT, 先生成decor, 在setContentView之前设置的宽高才能保留
     */
    private Window getDecoratedWindow() {
        Window window = mDialog.getWindow();
        // Called only to create the decor; the returned view is not needed.
        window.getDecorView();
        return window;
    }

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        mOnButtonClick = listener;
    }

    /**
     * 按钮点击回调
     */
    public interface OnButtonClickChangeListener {
        void onClickCancel();

        void onClickSure();

        void onClickCopy();
    }
}
