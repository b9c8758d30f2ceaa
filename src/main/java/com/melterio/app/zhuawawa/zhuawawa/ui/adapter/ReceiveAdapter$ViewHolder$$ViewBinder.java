/*
 * Links the image, amount, info and time views of an item_listview_receive row to
 * ReceiveAdapter.ViewHolder, and clears the four fields on unbind so the holder drops them.
 * ButterKnife.bind in the holder's constructor is what calls bind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;

public class ReceiveAdapter$ViewHolder$$ViewBinder<T extends ReceiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, and castView
    // then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.img_portrait, "field 'img_portrait'");
    target.img_portrait = finder.castView(view, R.id.img_portrait, "field 'img_portrait'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.img_portrait = null;
    target.tv_value = null;
    target.tv_info = null;
    target.tv_time = null;
  }
}
