/*
 * Adapter that shows each EnvelopesRecordEntity as an item_listview_receive row: a rounded image,
 * the amount with a plus sign and yuan symbol, the description and the update time. Rows are
 * recycled through a ViewHolder in the view's tag, and every call rewrites all four views for the
 * entity at that position.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 我的界面——我的红包界面的适配器
 */

public class ReceiveAdapter extends BaseListAdapter<EnvelopesRecordEntity> {


    public ReceiveAdapter(Context context, ArrayList<EnvelopesRecordEntity> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Unlike the other adapters here, only a null convertView is inflated. A recycled view is
        // expected to carry the holder set in this branch.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_listview_receive, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        EnvelopesRecordEntity envelopesPacketsEntity = mDatas.get(position);

        // All four corners are rounded each time, so recycled and new rows look the same.
        holder.img_portrait.setRadian(true, true, true, true);
        // An empty image URL skips the load and shows the default image, which also shows while
        // loading and on failure.
        if (!TextUtils.isEmpty(envelopesPacketsEntity.images)) {
            // fit() together with centerInside scales the picture to lie whole within the view's
            // laid-out size.
            Picasso.with(mContext).load(envelopesPacketsEntity.images).fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.img_portrait);
        } else {
            // Cancelling stops a pending load started for a previous row from later replacing the
            // default image.
            Picasso.with(mContext).cancelRequest(holder.img_portrait);
            holder.img_portrait.setImageResource(R.drawable.ic_default_img);
        }

        // money is joined as is, with no formatting, so a money value of 5 shows as "+5 ¥".
        holder.tv_value.setText("+" + envelopesPacketsEntity.money + " ¥");
        // description must be non-null. An empty description clears tv_info.
        if (!envelopesPacketsEntity.description.equals("")) {
            holder.tv_info.setText(envelopesPacketsEntity.description);
        } else {
            holder.tv_info.setText("");
        }
        holder.tv_time.setText(envelopesPacketsEntity.updated_at);


        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.img_portrait)
        RoundImageView img_portrait;
        @Bind(R.id.tv_value)
        TextView tv_value;
        @Bind(R.id.tv_info)
        TextView tv_info;
        @Bind(R.id.tv_time)
        TextView tv_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
