/*
 * Attaches the remark, type_tips and created_at text views of an advertising record row to
 * AdvertisingRecordsAdapter.ViewHolder by id, and releases them again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class AdvertisingRecordsAdapter$ViewHolder$$ViewBinder<T extends AdvertisingRecordsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view that is not a TextView at any of the three ids, makes findRequiredView
   * or castView fail with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.type_tips, "field 'type_tips'");
    target.type_tips = finder.castView(view, R.id.type_tips, "field 'type_tips'");
    view = finder.findRequiredView(source, R.id.created_at, "field 'created_at'");
    target.created_at = finder.castView(view, R.id.created_at, "field 'created_at'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.remark = null;
    target.type_tips = null;
    target.created_at = null;
  }
}
