/*
 * Wires DollsAdapter.ViewHolder to its row views: bind looks up the name text view and the image
 * view by id in source, casts each to its field's type and assigns it, and fails with the quoted
 * field description if a view is absent; unbind clears both fields.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class DollsAdapter$ViewHolder$$ViewBinder<T extends DollsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'tvDollsItemImg'");
    target.tvDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'tvDollsItemImg'");
  }

  @Override public void unbind(T target) {
    target.tvDollsItemName = null;
    target.tvDollsItemImg = null;
  }
}
