/*
 * Wires KnapsackAdapter.ViewHolder to its row views. bind looks up the name, time and status text
 * views and the image view by id in source, casts each to the type of its field and stores it, and
 * fails with the quoted field description when an id is missing. unbind sets the four fields to
 * null again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class KnapsackAdapter$ViewHolder$$ViewBinder<T extends KnapsackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_time, "field 'tvDollsItemTime'");
    target.tvDollsItemTime = finder.castView(view, R.id.tv_dolls_item_time, "field 'tvDollsItemTime'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    target.tvDollsItemStatus = finder.castView(view, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    target.ivDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
  }

  @Override public void unbind(T target) {
    target.tvDollsItemName = null;
    target.tvDollsItemTime = null;
    target.tvDollsItemStatus = null;
    target.ivDollsItemImg = null;
  }
}
