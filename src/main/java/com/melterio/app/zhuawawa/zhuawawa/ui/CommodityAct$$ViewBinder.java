/*
 * Looks up the five views CommodityAct binds: the title text, the back icon and its row, the
 * staggered grid and the root layout. Each is cast to its field's type, and a missing id makes
 * findRequiredView fail naming the field.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class CommodityAct$$ViewBinder<T extends CommodityAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.xsv_commodity, "field 'xsvCommodity'");
    target.xsvCommodity = finder.castView(view, R.id.xsv_commodity, "field 'xsvCommodity'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Nulls all five fields so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.xsvCommodity = null;
    target.layout = null;
  }
}
