/*
 * Adapter that shows each NewsEntity as an item_news row with its content, creation time and
 * title, plus a tv_read view that is shown or hidden according to is_read. Rows are recycled
 * through a ViewHolder stored in the view's tag, and each call sets every view from the entity at
 * that position.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.NewsEntity;

import java.util.ArrayList;

/**
 * 消息界面listView的适配器
 *
 */
public class NewsAdapter extends BaseListAdapter<NewsEntity> {

    public NewsAdapter(Context context, ArrayList<NewsEntity> datas) {
        super(context, datas);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row without a holder tag is treated as new and inflated again.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        NewsEntity entity = mDatas.get(position);
        holder.tvNews.setText(entity.content);
        holder.tvTime.setText(entity.created_at);
        holder.tv_title.setText(entity.title);
        // Only an is_read of exactly 100 shows tv_read. Any other value, for example 0, hides it
        // with GONE so it takes no space. Both branches set visibility because a recycled row may
        // carry the previous entity's state.
        if (entity.is_read == 100){
            holder.tv_read.setVisibility(View.VISIBLE);
        }else {
            holder.tv_read.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_news)
        TextView tvNews;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_read)
        TextView tv_read;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
