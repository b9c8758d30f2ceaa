package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * 兑换记录: each item is a plain string shown as one row's text.
 */
public class ExchangeRecordAdapter extends BaseListAdapter<String> {

    public ExchangeRecordAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_exchange_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvExchangeRecord.setText(mDatas.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvExchangeRecord;

        ViewHolder(View view) {
            tvExchangeRecord = (TextView) view.findViewById(R.id.tv_exchange_record);
        }
    }
}
