/*
 * Attaches the remark, creation time and amount text views of a consumption row to
 * ConsumptionRecordAdapter.ViewHolder by id, and releases them again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class ConsumptionRecordAdapter$ViewHolder$$ViewBinder<T extends ConsumptionRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required; a missing view, or a view of another type, fails with the quoted field
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.wmoney, "field 'wmoney'");
    target.wmoney = finder.castView(view, R.id.wmoney, "field 'wmoney'");
  }

  /**
   * Nulls the three fields so the holder lets go of the row's views.
   */
  @Override public void unbind(T target) {
    target.remark = null;
    target.createTime = null;
    target.wmoney = null;
  }
}
