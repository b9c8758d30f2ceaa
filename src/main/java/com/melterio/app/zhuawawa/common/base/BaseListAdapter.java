/*
 * Base list adapter over a caller-owned ArrayList. Counting and item lookup read that list
 * directly, and getView passes straight to the subclass's getRealView, so callers change the list
 * in place and then call notifyDataSetChanged.
 */
package com.melterio.app.zhuawawa.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * @title com.melterio.app.zhuawawa.common.base.BaseListAdapter
 * @describe 列表adapter基类, 子类只需实现getRealView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /** the reference of the context */
    protected Context mContext;
    /** 数据源, 与调用者持有同一个列表 */
    protected ArrayList<T> mDatas;

    private LayoutInflater mInflater;

    public BaseListAdapter(Context context, ArrayList<T> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getItem only for positions below this
        // count.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids don't stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
