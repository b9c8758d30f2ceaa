/*
 * List adapter that shows each string item as the text of one row, reusing recycled rows through a
 * ViewHolder kept in the view tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * 任务列表: each item is a plain string shown as one row's text.
 */
public class ActiveAdapter extends BaseListAdapter<String> {

    public ActiveAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row without a holder tag is inflated again, so only rows built here are
        // reused.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated against the parent without attaching, so the row keeps its layout params
            // and the list attaches it.
            convertView = getLayoutInflater().inflate(R.layout.item_active, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvActive.setText(mDatas.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvActive;

        ViewHolder(View view) {
            tvActive = (TextView) view.findViewById(R.id.tv_active);
        }
    }
}
