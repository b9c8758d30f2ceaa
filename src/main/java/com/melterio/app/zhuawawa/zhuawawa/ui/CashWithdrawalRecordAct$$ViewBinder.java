/*
 * Copies the two views that CashWithdrawalRecordAct marks with @Bind out of the layout into its
 * fields. It clears them again on unbind. findRequiredView fails and quotes the field name when an
 * id is missing from the source, so the layout must contain both ids.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class CashWithdrawalRecordAct$$ViewBinder<T extends CashWithdrawalRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.xlv_cash_withdrawal, "field 'xlvCashWithdrawal'");
    target.xlvCashWithdrawal = finder.castView(view, R.id.xlv_cash_withdrawal, "field 'xlvCashWithdrawal'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mvDetailsContainer = null;
    target.xlvCashWithdrawal = null;
  }
}
