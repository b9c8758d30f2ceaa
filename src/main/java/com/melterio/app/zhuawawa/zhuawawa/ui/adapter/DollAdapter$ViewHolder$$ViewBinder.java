/*
 * Attaches the name, time, image and selection views of a doll row to DollAdapter.ViewHolder by
 * id, and releases them again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class DollAdapter$ViewHolder$$ViewBinder<T extends DollAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All four ids are required. A missing view, or one whose type doesn't match its field, fails
   * with the quoted field description, so the row must hold two TextViews and two ImageViews at
   * these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'tvDollsItemImg'");
    target.tvDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'tvDollsItemImg'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
  }

  /**
   * Nulling the four fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvDollsItemImg = null;
    target.imgSelect = null;
  }
}
