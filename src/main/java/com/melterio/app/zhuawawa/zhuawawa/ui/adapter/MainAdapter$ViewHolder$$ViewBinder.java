/*
 * Wires MainAdapter.ViewHolder to the item_home_muppet row views. bind looks up the name, price
 * and status text views and the image view by id in source, casts each to its field's type and
 * assigns it, and fails with the quoted field description when an id cannot be found. unbind nulls
 * those four fields. DollsAdapter inflates the same layout but binds only the name and image.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class MainAdapter$ViewHolder$$ViewBinder<T extends MainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_price, "field 'tvDollsItemPrice'");
    target.tvDollsItemPrice = finder.castView(view, R.id.tv_dolls_item_price, "field 'tvDollsItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    target.tvDollsItemStatus = finder.castView(view, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    target.ivDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
  }

  @Override public void unbind(T target) {
    target.tvDollsItemName = null;
    target.tvDollsItemPrice = null;
    target.tvDollsItemStatus = null;
    target.ivDollsItemImg = null;
  }
}
