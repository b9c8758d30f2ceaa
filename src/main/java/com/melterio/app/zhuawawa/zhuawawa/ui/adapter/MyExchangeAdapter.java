/*
 * Adapter that turns each MyExchangeEntity into an item_my_exchange row showing a rounded image of
 * the first ordered item, that item's name and the entity's status text. mContext, mDatas and
 * getLayoutInflater are inherited from BaseListAdapter. Rows are recycled through a ViewHolder
 * kept in the view's tag, and each getRealView call writes the views from the entity at that
 * position.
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
import com.melterio.app.zhuawawa.zhuawawa.entity.MyExchangeEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 兑换成功的娃娃
 */

public class MyExchangeAdapter extends BaseListAdapter<MyExchangeEntity> {

    public MyExchangeAdapter(Context context, ArrayList<MyExchangeEntity> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row only if it carries a holder in its tag. Otherwise it inflates
        // item_my_exchange with attachToRoot false, so the list adds the row itself, and stores
        // the new holder in the tag for reuse.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_my_exchange, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MyExchangeEntity entity = mDatas.get(position);

        // All four corners are rounded on every bind, whether the row is new or recycled.
        holder.ivDollsItemImg.setRadian(true, true, true, true);
        // Expects order_goods.list to hold at least one item, and photos to be a JSON array of URL
        // strings. Only the first URL is loaded; an empty array shows the default image. Malformed
        // JSON is logged and no image is requested.
        try {
            if (!TextUtils.isEmpty(entity.order_goods.list.get(0).photos)) {
                JSONArray photosArray = new JSONArray(entity.order_goods.list.get(0).photos);
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < photosArray.length(); i++) {
                    photos.add(photosArray.getString(i));
                }
                // fit() scales the picture to the view's measured size, so the load waits until
                // the view is laid out, and centerInside keeps the whole photo visible inside that
                // box.
                Picasso.with(mContext).load(photos.isEmpty() ? null : photos.get(0)).fit()
                        .priority(Picasso.Priority.NORMAL)
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img)
                        .centerInside()
                        .into(holder.ivDollsItemImg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The name comes from the same first item whose photo is shown.
        holder.tvDollsItemName.setText(entity.order_goods.list.get(0).name);
        holder.tvDollsItemStatus.setText(entity.status_tips);

        return convertView;
    }

    /**
     * Holds the row's three views, found once when the row is inflated, so rebinding a recycled
     * row needs no further lookups.
     */
    static class ViewHolder {
        @Bind(R.id.iv_dolls_item_img)
        RoundImageView ivDollsItemImg;
        @Bind(R.id.tv_dolls_item_name)
        TextView tvDollsItemName;
        @Bind(R.id.tv_dolls_item_status)
        TextView tvDollsItemStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
