/*
 * Generated ButterKnife binder for TurntableAct: bind resolves rotatePan, go and luckpanLayout
 * into their fields and gives go and luckpanLayout a click listener that forwards to
 * target.onViewClicked. unbind nulls the three fields but leaves those listeners on the views.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

public class TurntableAct$$ViewBinder<T extends TurntableAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rotatePan, "field 'rotatePan'");
    target.rotatePan = finder.castView(view, R.id.rotatePan, "field 'rotatePan'");
    view = finder.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = finder.castView(view, R.id.go, "field 'go'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.luckpan_layout, "field 'luckpanLayout' and method 'onViewClicked'");
    target.luckpanLayout = finder.castView(view, R.id.luckpan_layout, "field 'luckpanLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.rotatePan = null;
    target.go = null;
    target.luckpanLayout = null;
  }
}
