/*
 * Binds the views of a DeliverAct from its layout and wires two of them to the activity's click
 * handler. bind looks up nine views and casts them into fields. The address row and the confirm
 * button each also get a DebouncingOnClickListener that forwards to onViewClicked, which tells the
 * two apart by view id. unbind clears the nine fields but leaves the listeners on the views.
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

public class DeliverAct$$ViewBinder<T extends DeliverAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.tv_address_title, "field 'tvAddressTitle'");
    target.tvAddressTitle = finder.castView(view, R.id.tv_address_title, "field 'tvAddressTitle'");
    // The description names both the field and the method, so an error for a missing id reports
    // both bindings that would be lost.
    view = finder.findRequiredView(source, R.id.rl_address_info, "field 'rlAddressInfo' and method 'onViewClicked'");
    target.rlAddressInfo = finder.castView(view, R.id.rl_address_info, "field 'rlAddressInfo'");
    // ButterKnife's debouncing listener ignores further clicks on bound views until the main
    // thread runs its posted re-enable step, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // Same handler as the address row; onViewClicked branches on R.id.tv_confirm.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlv_deliver, "field 'xlvDeliver'");
    target.xlvDeliver = finder.castView(view, R.id.xlv_deliver, "field 'xlvDeliver'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.tvAddressTitle = null;
    target.rlAddressInfo = null;
    target.layout = null;
    target.tvConfirm = null;
    target.xlvDeliver = null;
    target.tv_address = null;
  }
}
