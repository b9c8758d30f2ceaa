/*
 * Binds IntegralMallEntity items to item_commodity rows. getRealView reuses a tagged recycled row
 * or inflates a new one, then fills four parts in order. These are the first photo parsed from the
 * photos JSON text, the name, the status tip with a colour picked from status, and either a single
 * price or an original-and-discount pair chosen by before_discount_price.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class IntegralMallAdapter extends BaseListAdapter<IntegralMallEntity> {

    public IntegralMallAdapter(Context context, ArrayList<IntegralMallEntity> datas) {
        super(context, datas);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_commodity, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        IntegralMallEntity entity = mDatas.get(position);
        holder.ivDollsItemImg.setRadian(true, true, true, true);
        // When photos is null or empty, no load is requested at all, so the image view keeps
        // whatever it last displayed.
        try {
            // photos holds a JSON array string of image URLs, and only the first entry is loaded.
            // For example, ["a.jpg","b.jpg"] loads a.jpg. An empty array "[]" loads nothing and
            // shows the default image.
            if (!TextUtils.isEmpty(entity.photos)) {
                // Malformed JSON throws here and jumps to the catch, which skips the image load;
                // the text fields below are still bound.
                JSONArray arr = new JSONArray(entity.photos);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) list.add(arr.getString(i));

                Picasso.with(mContext)
                        .load(list.isEmpty() ? null : list.get(0))
                        .fit()
                        .priority(Picasso.Priority.NORMAL)
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img)
                        .centerInside()
                        .into(holder.ivDollsItemImg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.tvDollsItemName.setText(entity.name);
        holder.tvDollsItemStatus.setText(entity.status_tips);
        // Status 100 selects the empty colour and every other value gray_text; setting a colour on
        // both branches keeps a recycled row from carrying over its previous one.
        if (entity.status == 100)
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.empty));
        else
            holder.tvDollsItemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));

        // A before_discount_price of 0 is treated as no discount: the original-price layout is
        // hidden and the price shows with no label. For price 20 and before_discount_price 30, the
        // else branch shows 原价： followed by 30 and 折扣价： followed by 20.
        if (entity.before_discount_price == 0) {
            // Visibility is set on both branches, so a recycled row that showed a discount does
            // not keep the layout visible.
            holder.rl_state.setVisibility(View.GONE);
            holder.tv_dolls_item_price.setText(String.valueOf(entity.price));
        } else {
            holder.rl_state.setVisibility(View.VISIBLE);
            holder.tv_state_one.setText("原价：" + String.valueOf(entity.before_discount_price));
            holder.tv_dolls_item_price.setText("折扣价：" + String.valueOf(entity.price));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_dolls_item_img)
        RoundImageView ivDollsItemImg;
        @Bind(R.id.tv_dolls_item_name)
        TextView       tvDollsItemName;
        @Bind(R.id.tv_dolls_item_price)
        TextView       tv_dolls_item_price;//控件显示商品价格（没有原价则显示该控件内容）
        @Bind(R.id.tv_dolls_item_status)
        TextView       tvDollsItemStatus;
        @Bind(R.id.tv_state_one)
        TextView       tv_state_one;//控件为商品活动的原价
        @Bind(R.id.rl_state)
        RelativeLayout rl_state;//控件商品显示活动

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
