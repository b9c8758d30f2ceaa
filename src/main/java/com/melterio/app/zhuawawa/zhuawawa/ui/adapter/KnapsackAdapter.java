/*
 * Binds KnapsackEntity items to item_knapsack rows that show the room's cover and name, the
 * creation time and a status tip. getRealView reuses the holder tagged on a recycled view, or
 * inflates a row and tags a new holder. It then reads the entity at position from the inherited
 * mDatas and sets every view on each call, so no value leaks from a recycled row.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.KnapsackEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class KnapsackAdapter extends BaseListAdapter<KnapsackEntity> {

    public KnapsackAdapter(Context context, ArrayList<KnapsackEntity> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_knapsack, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        KnapsackEntity entity = mDatas.get(position);
        // A null or empty cover URL skips the load and shows the default image.
        if (!TextUtils.isEmpty(entity.room.cover_image)) {
            Picasso.with(mContext)
                    .load(entity.room.cover_image)
                    .fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.ivDollsItemImg);
        } else {
            // Cancelling stops an earlier load for this recycled view from arriving later over the
            // default image.
            Picasso.with(mContext).cancelRequest(holder.ivDollsItemImg);
            holder.ivDollsItemImg.setImageResource(R.drawable.ic_default_img);
        }

        // Unlike the all-true call in MainAdapter and IntegralMallAdapter, only the first two
        // flags are true here.
        holder.ivDollsItemImg.setRadian(true, true, false, false);
        holder.tvDollsItemName.setText(entity.room.name);
        holder.tvDollsItemTime.setText(entity.created_at);
        holder.tvDollsItemStatus.setText(entity.status_tips);

        // Status 100 takes the empty colour and any other value gray_text, so both branches
        // overwrite a recycled row's colour.
        if (entity.status == 100) {
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.empty));
        } else {
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_dolls_item_name)
        TextView       tvDollsItemName;
        @Bind(R.id.tv_dolls_item_time)
        TextView       tvDollsItemTime;
        @Bind(R.id.tv_dolls_item_status)
        TextView       tvDollsItemStatus;
        @Bind(R.id.iv_dolls_item_img)
        RoundImageView ivDollsItemImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
