/*
 * Fills address list rows from AddressListEntity items. getRealView recycles rows through a tagged
 * ViewHolder, writes recipient, phone and address text, marks the default address, and tags both
 * text buttons with the row position. The adapter itself listens to both buttons and forwards the
 * clicked view to the InnerItemOnclickListener set through setOnInnerItemOnClickListener.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.entity.AddressListEntity;

import java.util.ArrayList;

/**
 * describe:地址列表
 */
public class AddressListAdapter extends BaseListAdapter<AddressListEntity>
        implements View.OnClickListener {
    /**
     * Receives every forwarded click. It must be set before the first click, since onClick calls
     * it without a null check.
     */
    private InnerItemOnclickListener mListener;

    public AddressListAdapter(Context context, ArrayList<AddressListEntity> datas) {
        super(context, datas);
    }

    @TargetApi(19)
    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The parent only supplies layout parameters; with attachToRoot false the inflated row
            // is returned unattached for the list to add.
            convertView = getLayoutInflater().inflate(R.layout.item_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        AddressListEntity enenty = mDatas.get(position);
        holder.tvName.setText("收件人：" + enenty.consignee);
        holder.tvPhone.setText("联系方式：" + enenty.phone);
        // The three parts are joined with no separator, and a null part shows as the text "null".
        holder.tvAddress.setText("详细地址：" + enenty.city + enenty.district + enenty.address);

        holder.tvEdit.setOnClickListener(this);
        holder.tvModify.setOnClickListener(this);
        // The position tag lets the listener find the row, and the view id tells the two buttons
        // apart.
        holder.tvEdit.setTag(position);
        holder.tvModify.setTag(position);

        if (enenty.is_default) {
            holder.imgSelect.setImageResource(R.drawable.ic_select);
        } else {
            holder.imgSelect.setImageResource(R.drawable.ic_select_no);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_modify)
        TextView tvModify;
        @Bind(R.id.img_select)
        ImageView imgSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //暴露给外界，让外界能够设置自己的监听事件
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    //自定义一个接口，将具体的listener暴露给调用者，让调用者去设定具体的listener
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    @Override
    public void onClick(View v) {

        mListener.itemClick(v);

    }
}
