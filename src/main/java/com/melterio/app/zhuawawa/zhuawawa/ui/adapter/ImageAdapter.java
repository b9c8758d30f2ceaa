/*
 * Adapts a list of image URL strings to rows of a list, one photo per row. Each row's ImageView is
 * found once and cached in a ViewHolder kept in the row's tag, so recycled rows skip the lookup;
 * each call then loads that position's URL with Picasso, falling back to the default image.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 娃娃展示图: each item is a photo URL loaded into one ImageView.
 */
public class ImageAdapter extends BaseListAdapter<String> {

    public ImageAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row is only reused when it carries a holder; otherwise a fresh row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        String url = mDatas.get(position);
        // A null or empty URL sets the default image directly; the placeholder also covers a
        // recycled row's old photo while a new one loads.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(holder.ivImage);
        } else {
            holder.ivImage.setImageResource(R.drawable.ic_default_img);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
}
