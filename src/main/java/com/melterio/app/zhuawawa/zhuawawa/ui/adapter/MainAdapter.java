/*
 * Binds DollsEntity items to item_home_muppet rows with a cover image, name, a price carrying the
 * /次 suffix and a coloured status tip. getRealView reuses the holder tagged on a recycled view, or
 * inflates a new row and tags its holder. It then reads the entity at position from the inherited
 * mDatas. Each bind sets the image, text and colour on every branch, so recycled rows carry
 * nothing over.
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
import com.melterio.app.zhuawawa.zhuawawa.entity.DollsEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class MainAdapter extends BaseListAdapter<DollsEntity> {

    public MainAdapter(Context context, ArrayList<DollsEntity> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A convertView lacking a tag is inflated over rather than cast, which keeps the tag
        // reserved for ViewHolder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false: parent only supplies layout params, and the list attaches the
            // returned view itself.
            convertView = getLayoutInflater().inflate(
                    R.layout.item_home_muppet, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        DollsEntity entity = mDatas.get(position);
        // A null or empty cover URL skips the load and shows the default image.
        if (!TextUtils.isEmpty(entity.cover_image)) {
            Picasso.with(mContext)
                    .load(entity.cover_image)
                    .fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.ivDollsItemImg);
        } else {
            // Cancelling before setting the default image stops a pending load from the view's
            // previous row from landing afterwards.
            Picasso.with(mContext).cancelRequest(holder.ivDollsItemImg);
            holder.ivDollsItemImg.setImageResource(R.drawable.ic_default_img);
        }

        holder.ivDollsItemImg.setRadian(true, true, true, true);
        holder.tvDollsItemName.setText(entity.name);
        // The label is the String.valueOf form of price followed by /次; a price of 10 held as an
        // int reads 10/次.
        holder.tvDollsItemPrice.setText(String.valueOf(entity.price) + "/次");

        //        娃娃状态
        holder.tvDollsItemStatus.setText("● " + entity.status_tip);
        // 101 maps to gules_bg, 100 to empty, and 102 or any other status to gray_text, so a
        // recycled row never keeps the colour it last had.
        if (entity.status == 101) {
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gules_bg));
        } else if (entity.status == 100) {
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.empty));
        } else {
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_dolls_item_img)
        RoundImageView ivDollsItemImg;
        @Bind(R.id.tv_dolls_item_name)
        TextView       tvDollsItemName;
        @Bind(R.id.tv_dolls_item_price)
        TextView       tvDollsItemPrice;
        @Bind(R.id.tv_dolls_item_status)
        TextView       tvDollsItemStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
