/*
 * Binds the portrait, name and time views of an item_listview_play row to PlayAdapter.ViewHolder
 * when the holder calls ButterKnife.bind, and clears the three fields on unbind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;

public class PlayAdapter$ViewHolder$$ViewBinder<T extends PlayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait'");
    target.imgPortrait = finder.castView(view, R.id.img_portrait, "field 'imgPortrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.imgPortrait = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
