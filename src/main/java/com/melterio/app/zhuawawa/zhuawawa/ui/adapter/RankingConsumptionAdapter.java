/*
 * Adapter that turns each RankingConsumptionEntity into an item_ranking_consumption row. Grades
 * "1" to "3" show a rank drawable instead of the numeric rank, and other rows show position plus
 * one as text. Rows are recycled through a ViewHolder in the view's tag, so each call sets the
 * visibility of both rank views and all texts.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import java.util.ArrayList;

/**
 * 财富排行榜中的listview
 */

public class RankingConsumptionAdapter extends BaseListAdapter<RankingConsumptionEntity> {

    /**
     * Overwritten with the current user's uid on every getRealView call.
     */
    private String uid;

    public RankingConsumptionAdapter(Context context, ArrayList<RankingConsumptionEntity> datas) {
        super(context, datas);

    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_ranking_consumption, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // UserEntity.getCurUser() must return a user here, because its uid is read before any row
        // data is used.
        uid = UserEntity.getCurUser().uid;
        RankingConsumptionEntity entity = mDatas.get(position);
        // grade must be non-null, because equals is called on it. Grades are compared as text, so
        // "1" matches but "01" or " 1" falls through to the last branch.
        if (entity.grade.equals("1")) {
            holder.img_.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.GONE);
            holder.img_.setImageResource(R.drawable.plum_rank_1);

        } else if (entity.grade.equals("2")) {
            holder.img_.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.GONE);
            holder.img_.setImageResource(R.drawable.plum_rank_2);

        } else if (entity.grade.equals("3")) {
            holder.img_.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.GONE);
            holder.img_.setImageResource(R.drawable.plum_rank_3);

        } else {
            // Rows outside the top three hide the image and show the numeric rank. Both views are
            // set every time because a recycled row may come from a top-three entry.
            holder.img_.setVisibility(View.GONE);
            holder.tv_prize.setVisibility(View.VISIBLE);

        }

        // The rank text follows list position, not grade: position 0 shows "1" and position 9
        // shows "10". It is set even when the view is hidden.
        holder.tv_prize.setText(String.valueOf(position + 1));
        holder.tv_username.setText(entity.username);

        holder.tv_user_id.setText(entity.level);

        holder.tv_name.setText(entity.name);


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_prize)
        TextView tv_prize;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_user_id)
        TextView tv_user_id;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.linear)
        LinearLayout linear;
        @Bind(R.id.img_)
        ImageView img_;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
