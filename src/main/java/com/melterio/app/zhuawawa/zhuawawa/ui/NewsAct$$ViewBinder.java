/*
 * Binds the news-list screen's views to the matching fields of a NewsAct. bind looks up each id
 * under the source with findRequiredView, which fails with the quoted field name if the view is
 * missing, and then casts the view to the field's declared type. unbind nulls the same seven
 * fields, so both methods must be kept in step with the activity's @Bind fields.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class NewsAct$$ViewBinder<T extends NewsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_news, "field 'xlvNews'");
    target.xlvNews = finder.castView(view, R.id.xlv_news, "field 'xlvNews'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // This status container is cast to the activity's MultipleStatusView field, so the layout must
    // use that view type for this id.
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * After this, the list and status views are null, so presenter callbacks such as onRefreshList
   * must not reach an unbound activity.
   */
  @Override public void unbind(T target) {
    target.xlvNews = null;
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.mvDetailsContainer = null;
    target.layout = null;
  }
}
