/*
 * Shows a list of plain strings, one per row. getRealView reuses a row whose tag holds a
 * ViewHolder, or else inflates item_commodity and tags a new holder. It then writes the string at
 * the position into the name view.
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

import java.util.ArrayList;

/**
 * describe:物流对应的商品
 */
public class CommodityAdapter extends BaseListAdapter<String> {
    public CommodityAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);

    }

    /**
     * Each call rewrites the name view, so a recycled row shows the string of its new position.
     */
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_commodity, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The string goes in unchanged, so a null entry leaves the name text empty.
        holder.tvDollsItemName.setText(mDatas.get(position));
        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.tv_dolls_item_name)
        TextView tvDollsItemName;
        @Bind(R.id.tv_dolls_item_price)
        TextView tv_dolls_item_price;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
