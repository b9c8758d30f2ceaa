/*
 * Generated ButterKnife binder for TaskAct: bind resolves the required list_active and layout
 * views from the source into the listActive and layout fields, and unbind nulls both so the
 * activity no longer holds the views.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class TaskAct$$ViewBinder<T extends TaskAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_active, "field 'listActive'");
    target.listActive = finder.castView(view, R.id.list_active, "field 'listActive'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.listActive = null;
    target.layout = null;
  }
}
