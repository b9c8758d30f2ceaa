/*
 * Fills rows from DeliverEntity items, showing each room's cover image, name and creation time
 * plus a selected or unselected mark. getRealView reuses tagged rows or inflates item_doll, then
 * loads the cover through Picasso or falls back to a default image. Name, time and mark are read
 * from the entity and its room on every call, so recycled rows show only their current item.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.entity.DeliverEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * describe:玩偶仓库对应的adapter
 */
public class DollAdapter extends BaseListAdapter<DeliverEntity> {
    public DollAdapter(Context context, ArrayList<DeliverEntity> datas) {
        super(context, datas);

    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_doll, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // entity.room is dereferenced for the cover, name and time, so every item needs a non-null
        // room.
        DeliverEntity entity = mDatas.get(position);


        // The image is loaded only when cover_image is non-empty. fit() sizes the request to the
        // ImageView, centerInside keeps the whole image visible, and the default image covers both
        // loading and failure. An empty cover shows the default image in a recycled row too.
        if (!TextUtils.isEmpty(entity.room.cover_image)) {
            Picasso.with(mContext)
                    .load(entity.room.cover_image)
                    .fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.tvDollsItemImg);
        } else {
            // Cancelling first stops a load still pending from the row's earlier item from
            // replacing the default image once it completes.
            Picasso.with(mContext).cancelRequest(holder.tvDollsItemImg);
            holder.tvDollsItemImg.setImageResource(R.drawable.ic_default_img);
        }

        holder.tvName.setText(entity.room.name);
        holder.tvTime.setText(entity.room.created_at);

        // Writes the entity's string form, with the marker suffix, through LogUtils on every row
        // bind.
        LogUtils.e(mDatas.get(position) + "@@@@@@@@");
        // is_default only switches the mark between ic_select and ic_select_no. Both branches set
        // it, so a reused row does not keep the earlier item's mark.
        if (entity.is_default) {
            holder.imgSelect.setImageResource(R.drawable.ic_select);
        } else {
            holder.imgSelect.setImageResource(R.drawable.ic_select_no);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_dolls_item_img)
        ImageView tvDollsItemImg;
        @Bind(R.id.img_select)
        ImageView imgSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
