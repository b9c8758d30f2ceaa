/*
 * Looks up the record list and the ad container by id in the given source and assigns them to the
 * activity's fields; ButterKnife's findRequiredView throws if either id is absent, and unbind sets
 * both fields back to null.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class AdvertisingRecordsListAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.AdvertisingRecordsListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_advertising, "field 'xlvAdvertising'");
    target.xlvAdvertising = finder.castView(view, R.id.xlv_advertising, "field 'xlvAdvertising'");
    view = finder.findRequiredView(source, R.id.fl_advertisement, "field 'fl_advertisement'");
    target.fl_advertisement = finder.castView(view, R.id.fl_advertisement, "field 'fl_advertisement'");
  }

  @Override
  public void unbind(T target) {
    target.xlvAdvertising = null;
    target.fl_advertisement = null;
  }
}
