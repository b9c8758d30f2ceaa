/*
 * Lists consumption records from ConsumptionRecordEntity items, one row each with remark, creation
 * time and an amount line. getRealView reuses tagged rows or inflates item_consumption, fills the
 * three text views, and colors the amount line by the record's type. Colors are resolved through
 * ContextCompat against the inherited mContext on every bind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConsumptionRecordEntity;

import java.util.ArrayList;

/**
 * describe:消费记录列表
 */
public class ConsumptionRecordAdapter extends BaseListAdapter<ConsumptionRecordEntity> {
    public ConsumptionRecordAdapter(Context context, ArrayList<ConsumptionRecordEntity> datas) {
        super(context, datas);
    }

    /**
     * Every view is written on each call, text color included, so a recycled row carries over
     * neither text nor color from its earlier item.
     */
    @TargetApi(19)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false: the parent only supplies layout parameters, and the row is
            // returned unattached.
            convertView = getLayoutInflater().inflate(R.layout.item_consumption, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The entity is read from the inherited mDatas, so position must be within its size.
        ConsumptionRecordEntity entity = mDatas.get(position);
        holder.remark.setText(entity.remark);
        holder.createTime.setText(entity.created_at);
        // The amount view shows the type_tips text and is then colored by type. Types 100, 101 and
        // 102 each pick a color; any other type takes the row's plain text_main.
        holder.wmoney.setText(entity.type_tips);
        // 按记录类型给金额着色
        if (entity.type == 100) {
            // ContextCompat.getColor resolves the color from the context's resources and also
            // works below API 23.
            holder.wmoney.setTextColor(ContextCompat.getColor(mContext, R.color.empty));
        } else if (entity.type == 101) {
            holder.wmoney.setTextColor(ContextCompat.getColor(mContext, R.color.violet));
        } else if (entity.type == 102) {
            holder.wmoney.setTextColor(ContextCompat.getColor(mContext, R.color.gules));
        } else {
            holder.wmoney.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.remark)
        TextView remark;
        @Bind(R.id.create_time)
        TextView createTime;
        @Bind(R.id.wmoney)
        TextView wmoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
