/*
 * Adapter that renders each RoomListEntity as an item_listview_play row with the user's round
 * avatar and name and the entity's creation time. Rows are reused through a ViewHolder held in the
 * view's tag, and getRealView, the BaseListAdapter override, rebinds all three views on every
 * call.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 娃娃机详情界面中回放的适配器；
 */

public class PlayAdapter extends BaseListAdapter<RoomListEntity> {

    public PlayAdapter(Context context, ArrayList<RoomListEntity> datas) {
        super(context, datas);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuse needs both a recycled view and a holder in its tag. Otherwise a fresh row is
        // inflated without attaching it to the parent, and its holder is stored for next time.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_listview_play, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RoomListEntity entity = mDatas.get(position);
        // An empty avatar URL skips the load and shows the default image. entity.user must be
        // non-null, since its name is read without a check.
        if (!TextUtils.isEmpty(entity.user.avatar)) {
            // fit() sizes the decoded image to the view once it is laid out, and centerInside
            // scales it to fit whole. The default image shows while loading and on failure.
            Picasso.with(mContext).load(entity.user.avatar).fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.imgPortrait);
        } else {
            // Cancelling first stops an earlier load for this recycled view from finishing later
            // and replacing the default image with another user's avatar.
            Picasso.with(mContext).cancelRequest(holder.imgPortrait);
            holder.imgPortrait.setImageResource(R.drawable.ic_default_img);
        }
        holder.tvName.setText(entity.user.name);
        holder.tvTime.setText(entity.created_at);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.img_portrait)
        CircleImageView imgPortrait;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
