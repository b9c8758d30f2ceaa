/*
 * Attaches the amount, time and state text views of a withdrawal record row to
 * CashWithdrawalRecordAdapter.ViewHolder by id, and releases them again.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class CashWithdrawalRecordAdapter$ViewHolder$$ViewBinder<T extends CashWithdrawalRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: a missing view, or a view that is not a TextView, fails with the quoted
   * field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
  }

  /**
   * Nulls the three fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.tv_number = null;
    target.tvTime = null;
    target.tv_state = null;
  }
}
