package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;

public class CommodityAct$$ViewBinder<T extends CommodityAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = (ImageView) finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = (View) finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = (RelativeLayout) finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = (View) finder.findRequiredView(source, R.id.xsv_commodity, "field 'xsvCommodity'");
    target.xsvCommodity = (XStaggerView) finder.castView(view, R.id.xsv_commodity, "field 'xsvCommodity'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clears all five bound fields. None of them may be used after unbinding until the next bind.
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
