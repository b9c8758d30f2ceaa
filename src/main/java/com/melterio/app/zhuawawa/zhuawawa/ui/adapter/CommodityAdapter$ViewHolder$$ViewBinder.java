/*
 * Attaches the name and price text views of a commodity row to CommodityAdapter.ViewHolder by id,
 * and releases them again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class CommodityAdapter$ViewHolder$$ViewBinder<T extends CommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required; a missing view, or one that is not a TextView, fails with the quoted
   * field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_price, "field 'tv_dolls_item_price'");
    target.tv_dolls_item_price = finder.castView(view, R.id.tv_dolls_item_price, "field 'tv_dolls_item_price'");
  }

  /**
   * Clearing both fields releases the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDollsItemName = null;
    target.tv_dolls_item_price = null;
  }
}
