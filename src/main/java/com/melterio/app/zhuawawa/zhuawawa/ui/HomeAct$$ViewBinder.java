/*
 * Wires the views of HomeAct's layout into its fields and hooks three of them to its click
 * handler. bind runs once the layout exists: each id is looked up in source, cast to the field's
 * type and stored on target. unbind clears the same nine fields so the activity stops holding its
 * views. The quoted strings only describe the field or method for the error raised when a required
 * id is not found.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

public class HomeAct$$ViewBinder<T extends HomeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every field below is non-null once bind
    // returns.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl' and method 'setClick'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // opens one screen, not two. All three listeners route to setClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my, "field 'my' and method 'setClick'");
    target.my = finder.castView(view, R.id.my, "field 'my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is a plain View, so no cast is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    target.gvBaseGridview = finder.castView(view, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    view = finder.findRequiredView(source, R.id.mv_purchase_voucher, "field 'mvPurchaseVoucher'");
    target.mvPurchaseVoucher = finder.castView(view, R.id.mv_purchase_voucher, "field 'mvPurchaseVoucher'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tv_news' and method 'setClick'");
    target.tv_news = finder.castView(view, R.id.tv_news, "field 'tv_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Must mirror the fields assigned in bind; a field set there but not cleared here keeps its
    // view referenced.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.my = null;
    target.view = null;
    target.gvBaseGridview = null;
    target.mvPurchaseVoucher = null;
    target.layout = null;
    target.tv_news = null;
  }
}
