/*
 * Copies seven views from a layout into the @Bind fields of KnapsackAct and clears them again.
 * bind looks each id up in the source through the finder, which throws with the quoted field name
 * in its message when the view is absent. It then casts the view to the field's declared type.
 * unbind nulls every field, and the activity's checks on gvBaseGridview rely on that to drop late
 * callbacks.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class KnapsackAct$$ViewBinder<T extends KnapsackAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup followed by a cast. A missing id or a view of the wrong class
   * fails here, so nothing binds partway unnoticed.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    target.gvBaseGridview = finder.castView(view, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
  }

  /**
   * Every field set in bind is cleared here, so the target holds no view references after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.gvBaseGridview = null;
    target.layout = null;
    target.rlTitle = null;
    target.mvDetailsContainer = null;
  }
}
