/*
 * Binds GrabRecordEntity items to rows showing the room's name, the creation time, a cover image
 * and a success or failure badge. getRealView reuses a row through the holder kept in the view's
 * tag, inflating item_grab_record only when no tagged view is offered. It then reads the entity at
 * position from the inherited mDatas and fills the views.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.GrabRecordEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class GrabRecordAdapter extends BaseListAdapter<GrabRecordEntity> {

    public GrabRecordAdapter(Context context, ArrayList<GrabRecordEntity> datas) {
        super(context, datas);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a tagged convertView is reused; an untagged one is replaced by a freshly inflated
        // row.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.item_grab_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GrabRecordEntity entity = mDatas.get(position);
        // entity.room must be non-null here and in the cover check below.
        holder.tvName.setText(entity.room.name);
        holder.tvTime.setText(entity.created_at);
        // A null or empty cover URL skips the load and shows the default image.
        if(!TextUtils.isEmpty(entity.room.cover_image)){
            Picasso.with(mContext)
                    .load(entity.room.cover_image)
                    .fit()
                    .priority(Picasso.Priority.NORMAL)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .centerInside()
                    .into(holder.imgPortrait);
        } else {
            // Cancelling first stops a load still pending from this view's previous row from later
            // replacing the default image.
            Picasso.with(mContext).cancelRequest(holder.imgPortrait);
            holder.imgPortrait.setImageResource(R.drawable.ic_default_img);
        }

        // result must not be null, since switching on a null String throws; any value other than
        // the two cases leaves the badge background unchanged from the view's last use.
        switch (entity.result){
            case "success":
                //抓取成功
                holder.imgState.setBackgroundResource(R.drawable.ic_uccess);
                break;
            case "fail":
                //抓取失败
                holder.imgState.setBackgroundResource(R.drawable.ic_fail);
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.img_portrait)
        ImageView imgPortrait;
        @Bind(R.id.img_state)
        ImageView imgState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
