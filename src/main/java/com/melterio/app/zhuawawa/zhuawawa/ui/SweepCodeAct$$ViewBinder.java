/*
 * Generated ButterKnife binder for SweepCodeAct: bind looks up the required img_receive view in
 * the source and casts it into the activity field, and unbind clears that field again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class SweepCodeAct$$ViewBinder<T extends SweepCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_receive, "field 'img_receive'");
    target.img_receive = finder.castView(view, R.id.img_receive, "field 'img_receive'");
  }

  @Override public void unbind(T target) {
    target.img_receive = null;
  }
}
