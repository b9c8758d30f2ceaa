/*
 * Supplies list rows that each show one string from the inherited mDatas list as a name under an
 * image. getRealView takes the holder from a recycled row's tag, or inflates item_home_muppet and
 * tags a new holder, then loads the image and sets the name.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DollsAdapter extends BaseListAdapter<String>{

    public DollsAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a holder tag is inflated anew rather than cast, so the tag must
        // only ever hold a ViewHolder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_home_muppet, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Every row loads the same fixed image address whatever its position; the default drawable
        // shows while loading and if the load fails.
        Picasso.with(mContext)
                .load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3996366039,1488784355&fm=27&gp=0.jpg")
                .fit()
                .priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .centerInside()
                .into(holder.tvDollsItemImg);

        // position must lie within mDatas, since get throws otherwise; the same string is then
        // passed to LogUtils.e with a marker suffix.
        holder.tvDollsItemName.setText(mDatas.get(position));
        LogUtils.e(mDatas.get(position) + "@@@@@@@@");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_dolls_item_img)
        ImageView tvDollsItemImg;
        @Bind(R.id.tv_dolls_item_name)
        TextView  tvDollsItemName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
