/*
 * Wires the exchange-record screen's views into an ExchangeRecordAct. Each of the six views is
 * looked up by resource id in the source, cast to its field's type and stored on the target, and
 * unbind clears the same six fields. bind needs the layout already inflated, because every lookup
 * is required.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.pulltorefreshview.PullToRefreshView;
import com.melterio.app.zhuawawa.common.xlistview.XListView;

public class ExchangeRecordAct$$ViewBinder<T extends ExchangeRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error. A layout missing any of these ids therefore fails here, not later through a null
    // field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.xlv_record, "field 'xlvRecord'");
    target.xlvRecord = finder.castView(view, R.id.xlv_record, "field 'xlvRecord'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.xlvRecord = null;
    target.pullToRefresh = null;
    target.layout = null;
  }
}
