/*
 * Wires GrabRecordAdapter.ViewHolder to its row layout. bind looks up four views by id in source
 * (the name and time text views and the portrait and state image views), casts each to its field's
 * type and assigns it; a missing id fails with the quoted field description. unbind sets all four
 * fields back to null.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class GrabRecordAdapter$ViewHolder$$ViewBinder<T extends GrabRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait'");
    target.imgPortrait = finder.castView(view, R.id.img_portrait, "field 'imgPortrait'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.imgPortrait = null;
    target.imgState = null;
  }
}
