/*
 * Wires the address list screen's views into its fields. bind looks up each view by id in the
 * source, casts it to the type of the matching field and stores it on the target. It also gives
 * the add-address button a debounced click handler that forwards to the screen's onViewClicked.
 * unbind clears the same eight fields, so the target's view fields are null before bind runs and
 * after unbind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

public class AddressListAct$$ViewBinder<T extends AddressListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field, and for the add button also the method, in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.xlv_address, "field 'xlvAddress'");
    target.xlvAddress = finder.castView(view, R.id.xlv_address, "field 'xlvAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
    // The debouncing listener suppresses clicks that arrive in quick succession, so one fast
    // double tap calls onViewClicked once rather than opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to its views; the click listener set
    // in bind stays on the view itself.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.xlvAddress = null;
    target.tvAddAddress = null;
    target.rlTitle = null;
    target.mvDetailsContainer = null;
    target.layout = null;
  }
}
