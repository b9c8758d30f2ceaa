/*
 * Binds the coin count and price text views of an item_recharge row to RechargeAdapter.ViewHolder
 * and nulls them on unbind. findRequiredView throws with the quoted field name if either id is
 * missing from the layout.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class RechargeAdapter$ViewHolder$$ViewBinder<T extends RechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coin_count, "field 'coin_count'");
    target.coin_count = finder.castView(view, R.id.coin_count, "field 'coin_count'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.coin_count = null;
    target.price = null;
  }
}
