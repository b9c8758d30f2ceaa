/*
 * Stores the two views that EnvelopesRecordAct uses, its status container and its list, on the
 * target during bind, and clears both in unbind. bind fails if either id is missing from the
 * layout.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class EnvelopesRecordAct$$ViewBinder<T extends EnvelopesRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.xlv_hb_record, "field 'xlvHbRecord'");
    target.xlvHbRecord = finder.castView(view, R.id.xlv_hb_record, "field 'xlvHbRecord'");
  }

  @Override
  public void unbind(T target) {
    target.mvDetailsContainer = null;
    target.xlvHbRecord = null;
  }
}
