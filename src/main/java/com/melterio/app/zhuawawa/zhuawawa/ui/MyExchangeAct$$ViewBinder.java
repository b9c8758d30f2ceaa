/*
 * Binds MyExchangeAct's status container, grid and root layout by id into its fields, failing
 * through the finder if any id is missing. unbind resets all three fields to null. No click
 * listeners are attached here; the activity registers its own in initView.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class MyExchangeAct$$ViewBinder<T extends MyExchangeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    target.gvBaseGridview = finder.castView(view, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.mvDetailsContainer = null;
    target.gvBaseGridview = null;
    target.layout = null;
  }
}
