/*
 * Binds the three views of one item_my_exchange row to the fields of MyExchangeAdapter.ViewHolder,
 * and clears them again on unbind. The holder's constructor calls ButterKnife.bind, which runs
 * bind here with the row view as source.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;

public class MyExchangeAdapter$ViewHolder$$ViewBinder<T extends MyExchangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks the id, findRequiredView throws with the quoted
    // field description, and castView fails if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    target.ivDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    target.tvDollsItemStatus = finder.castView(view, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
  }

  @Override public void unbind(T target) {
    target.ivDollsItemImg = null;
    target.tvDollsItemName = null;
    target.tvDollsItemStatus = null;
  }
}
