/*
 * Binds six view fields of HomeFragment to views by id within a source and nulls them again in
 * unbind. None of these views gets a click listener here; the fragment sets those itself in
 * setListener.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    target.gvBaseGridview = finder.castView(view, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    view = finder.findRequiredView(source, R.id.rl_news, "field 'rl_news'");
    target.rl_news = finder.castView(view, R.id.rl_news, "field 'rl_news'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.tv_explain, "field 'tv_explain'");
    view = finder.findRequiredView(source, R.id.view_news, "field 'view_news'");
    // view_news is declared as a plain View, so the found view is stored without going through
    // castView.
    target.view_news = view;
  }

  /**
   * After this runs, HomeFragment's callbacks see gvBaseGridview and view_news as null and return
   * without touching the views.
   */
  @Override public void unbind(T target) {
    target.rl_title = null;
    target.mvDetailsContainer = null;
    target.gvBaseGridview = null;
    target.rl_news = null;
    target.tv_explain = null;
    target.view_news = null;
  }
}
