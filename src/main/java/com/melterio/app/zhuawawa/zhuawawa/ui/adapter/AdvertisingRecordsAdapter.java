/*
 * Shows advertising task records as list rows, each with the remark, type_tips and created_at text
 * from one AdvertisingRecordsListEntity. getRealView reuses a row when the recycled view carries a
 * ViewHolder tag, and otherwise inflates item_advertising_records and tags the new holder. All
 * three text views are rewritten on every call, so a recycled row keeps nothing from its earlier
 * item.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.AdvertisingRecordsListEntity;

import java.util.ArrayList;

/**
 * describe:广告任务页面的记录列表
 */
public class AdvertisingRecordsAdapter extends BaseListAdapter<AdvertisingRecordsListEntity> {
    public AdvertisingRecordsAdapter(Context context, ArrayList<AdvertisingRecordsListEntity> datas) {
        super(context, datas);
    }

    /**
     * TargetApi only tells lint to check this method against API 19; it does not limit where the
     * method runs.
     */
    @TargetApi(19)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_advertising_records, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // position indexes the inherited mDatas directly, so it must lie within that list's size.
        AdvertisingRecordsListEntity entity = mDatas.get(position);
        holder.remark.setText(entity.remark);
        holder.type_tips.setText(entity.type_tips);
        holder.created_at.setText(entity.created_at);


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.remark)
        TextView remark;
        @Bind(R.id.type_tips)
        TextView type_tips;
        @Bind(R.id.created_at)
        TextView created_at;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
