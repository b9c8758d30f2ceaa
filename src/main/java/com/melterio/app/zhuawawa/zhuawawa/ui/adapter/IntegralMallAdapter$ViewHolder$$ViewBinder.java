/*
 * Wires IntegralMallAdapter.ViewHolder to its row views. bind runs the same find-then-cast step
 * six times, filling the image view, the name, price and status text views, the original-price
 * text view and the layout that holds it. Each findRequiredView call fails with its quoted field
 * description when the id is absent from source. unbind nulls the same six fields, so a holder
 * must be bound again before use.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class IntegralMallAdapter$ViewHolder$$ViewBinder<T extends IntegralMallAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    target.ivDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    target.tvDollsItemName = finder.castView(view, R.id.tv_dolls_item_name, "field 'tvDollsItemName'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_price, "field 'tv_dolls_item_price'");
    target.tv_dolls_item_price = finder.castView(view, R.id.tv_dolls_item_price, "field 'tv_dolls_item_price'");
    view = finder.findRequiredView(source, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    target.tvDollsItemStatus = finder.castView(view, R.id.tv_dolls_item_status, "field 'tvDollsItemStatus'");
    view = finder.findRequiredView(source, R.id.tv_state_one, "field 'tv_state_one'");
    target.tv_state_one = finder.castView(view, R.id.tv_state_one, "field 'tv_state_one'");
    view = finder.findRequiredView(source, R.id.rl_state, "field 'rl_state'");
    target.rl_state = finder.castView(view, R.id.rl_state, "field 'rl_state'");
  }

  @Override public void unbind(T target) {
    target.ivDollsItemImg = null;
    target.tvDollsItemName = null;
    target.tv_dolls_item_price = null;
    target.tvDollsItemStatus = null;
    target.tv_state_one = null;
    target.rl_state = null;
  }
}
