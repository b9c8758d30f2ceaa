/*
 * Binds GrabRecordAct's seven view fields, including the record list and the multiple-status
 * container. Each view is found by id in the source and cast to its field's type, and unbind nulls
 * the same seven.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

public class GrabRecordAct$$ViewBinder<T extends GrabRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A layout without xlv_grad, or with a view of another type at that
    // id, throws with the quoted field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.xlv_grad, "field 'xlvGrad'");
    target.xlvGrad = finder.castView(view, R.id.xlv_grad, "field 'xlvGrad'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Mirrors bind field for field; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.xlvGrad = null;
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.mvDetailsContainer = null;
    target.layout = null;
  }
}
