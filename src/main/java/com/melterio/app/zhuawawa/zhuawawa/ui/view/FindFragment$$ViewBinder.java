/*
 * Binds FindFragment's four view fields to views by id and wires two of them, img_sweep_code and
 * img_task, to its onViewClicked method; unbind sets all four fields back to null.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_sweep_code, "field 'img_sweep_code' and method 'onViewClicked'");
    target.img_sweep_code = finder.castView(view, R.id.img_sweep_code, "field 'img_sweep_code'");
    // The debouncing listener ignores further clicks until the main thread runs its posted reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.img_task, "field 'img_task' and method 'onViewClicked'");
    target.img_task = finder.castView(view, R.id.img_task, "field 'img_task'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.img_sweep_code = null;
    target.rl_title = null;
    target.img_task = null;
  }
}
