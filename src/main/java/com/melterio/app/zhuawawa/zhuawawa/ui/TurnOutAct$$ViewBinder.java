/*
 * Generated ButterKnife binder for TurnOutAct: bind resolves the four required views (amount
 * input, all-amount button, confirm button and balance label) from the source and casts them into
 * the matching fields, and unbind sets each field back to null.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class TurnOutAct$$ViewBinder<T extends TurnOutAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed to findRequiredView names the field in the error ButterKnife
    // raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_hb, "field 'tv_hb'");
    target.tv_hb = finder.castView(view, R.id.tv_hb, "field 'tv_hb'");
  }

  @Override public void unbind(T target) {
    target.et_money = null;
    target.tv_all = null;
    target.tv_confirm = null;
    target.tv_hb = null;
  }
}
