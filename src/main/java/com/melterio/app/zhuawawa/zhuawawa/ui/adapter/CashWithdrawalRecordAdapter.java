/*
 * Lists withdrawal records, showing each CashWithdrawalRecordEntity's amount, creation time and a
 * review state. getRealView reuses tagged rows or inflates item_cash_withdrawal_record, then
 * writes all three views. The state view is chosen by status: only 100 gets the first label on
 * shape_exchange, and any other value gets the second label on shape_gray.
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
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;

import java.util.ArrayList;

/**
 * describe:提现记录
 */
public class CashWithdrawalRecordAdapter extends BaseListAdapter<CashWithdrawalRecordEntity> {
    public CashWithdrawalRecordAdapter(Context context, ArrayList<CashWithdrawalRecordEntity> datas) {
        super(context, datas);
    }

    @TargetApi(19)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_cash_withdrawal_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        CashWithdrawalRecordEntity entity = mDatas.get(position);
        // The money value is appended as is after the currency sign and a space, with no rounding
        // or formatting.
        holder.tv_number.setText("¥ " + entity.money);
        holder.tvTime.setText(entity.created_at);

        // Both branches set text and background, so a recycled row never keeps the state of the
        // item it showed before.
        if (entity.status == 100) {
            holder.tv_state.setText("审核中");
            holder.tv_state.setBackgroundResource(R.drawable.shape_exchange);
        } else {
            holder.tv_state.setText("已完成");
            holder.tv_state.setBackgroundResource(R.drawable.shape_gray);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_number)
        TextView tv_number;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_state)
        TextView tv_state;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
