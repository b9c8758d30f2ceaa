/*
 * Binds three views from the main layout into MainAct's @Bind fields and nulls them in unbind.
 * Each lookup throws with the quoted field name when the id is missing, and each cast matches the
 * field's type.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class MainAct$$ViewBinder<T extends MainAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_tabs_content, "field 'flTabsContent'");
    target.flTabsContent = finder.castView(view, R.id.fl_tabs_content, "field 'flTabsContent'");
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, R.id.tabhost, "field 'tabhost'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.flTabsContent = null;
    target.tabhost = null;
    target.layout = null;
  }
}
