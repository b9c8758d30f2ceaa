package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 兑换记录: each item is a plain string shown as one row's text, as in the task list.
 */
public class ExchangeRecordAdapter extends ActiveAdapter {

    public ExchangeRecordAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
    }
}
