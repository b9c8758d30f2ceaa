/*
 * Looks up the nine views of the withdrawal screen by id in the given source and assigns each to
 * the field of the same name on CashWithdrawalAct. Fields are filled in declaration order, from
 * the balance text down to the record link. unbind sets the same nine fields back to null.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class CashWithdrawalAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.CashWithdrawalAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, with the quoted field description, if the id is missing from the
   * source; castView then converts the found view to the field's declared type, so a view of the
   * wrong kind also fails at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'tv_service_charge'");
    target.tv_service_charge = finder.castView(view, R.id.tv_service_charge, "field 'tv_service_charge'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.et_zfb_account, "field 'et_zfb_account'");
    target.et_zfb_account = finder.castView(view, R.id.et_zfb_account, "field 'et_zfb_account'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
  }

  /**
   * After this call the fields are null, so any click handler or watcher that reaches them would
   * fail.
   */
  @Override
  public void unbind(T target) {
    target.tv_balance = null;
    target.et_money = null;
    target.tv_service_charge = null;
    target.tv_all = null;
    target.tv_confirm = null;
    target.et_zfb_account = null;
    target.et_name = null;
    target.tv_tips = null;
    target.tv_record = null;
  }
}
