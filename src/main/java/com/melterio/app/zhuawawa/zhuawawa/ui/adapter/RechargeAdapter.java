/*
 * Adapter that lists each RechargeEntity as an item_recharge row showing its coin count and its
 * price prefixed with "¥ ". Rows are reused via a ViewHolder kept in the view's tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity;

import java.util.ArrayList;

/**
 *充值的适配器
 */
public class RechargeAdapter extends BaseListAdapter<RechargeEntity> {

    public RechargeAdapter(Context context, ArrayList<RechargeEntity> datas) {
        super(context, datas);
    }


    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_recharge, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RechargeEntity entity = mDatas.get(position);
        // String.valueOf turns the value into text, so setText is never handed an int that it
        // would treat as a string resource id.
        holder.coin_count.setText(String.valueOf(entity.coin_count));
        holder.price.setText("¥ " + entity.price);
        // price must be a decimal string: "9.9" parses to 9.9 and the cast truncates it to 9. A
        // non-numeric price throws NumberFormatException, and the row fails to bind.
        int pay_count = (int) Double.parseDouble(entity.price);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.coin_count)
        TextView coin_count;
        @Bind(R.id.price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
