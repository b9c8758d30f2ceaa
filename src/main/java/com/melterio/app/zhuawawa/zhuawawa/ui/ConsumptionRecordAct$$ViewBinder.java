/*
 * Copies view references from an inflated layout into the fields of a ConsumptionRecordAct and
 * later releases them. bind looks up each of seven ids and casts it to the type of the matching
 * field. unbind sets the same seven fields back to null, so both lists must change together
 * whenever a bound field is added or removed.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.PagerSlidingTabStrip;

public class ConsumptionRecordAct$$ViewBinder<T extends ConsumptionRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every listed id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.pts_menu, "field 'ptsMenu'");
    target.ptsMenu = finder.castView(view, R.id.pts_menu, "field 'ptsMenu'");
    view = finder.findRequiredView(source, R.id.pager_muppet, "field 'pagerMuppet'");
    target.pagerMuppet = finder.castView(view, R.id.pager_muppet, "field 'pagerMuppet'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.ptsMenu = null;
    target.pagerMuppet = null;
    target.layout = null;
  }
}
