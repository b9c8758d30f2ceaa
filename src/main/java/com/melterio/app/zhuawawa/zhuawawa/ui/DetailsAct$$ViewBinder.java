/*
 * Connects a DetailsAct's view fields to the views in its layout and sends two clicks to it. bind
 * finds each view by id in source, casts it to the field's type and stores it on target. The two
 * action views, tv_deliver and tv_exchange, also get a listener that forwards to
 * target.onViewClicked. unbind nulls every field that bind set, so bind must run first, and the
 * target must not use these views after unbind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

/**
 * The type bound T lets bind assign DetailsAct's package-private fields directly, because both
 * classes are in the same package.
 */
public class DetailsAct$$ViewBinder<T extends DetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView throws with this description string in its
    // message. castView fails the same way if the view is not of the field's type. So a layout
    // change that drops or retypes any of these ids breaks binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.ll_deliver, "field 'llDeliver'");
    target.llDeliver = finder.castView(view, R.id.ll_deliver, "field 'llDeliver'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.change_coin_number, "field 'changeCoinNumber'");
    target.changeCoinNumber = finder.castView(view, R.id.change_coin_number, "field 'changeCoinNumber'");
    // The description names both the field and the method because this one lookup also serves the
    // click binding below.
    view = finder.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = finder.castView(view, R.id.tv_deliver, "field 'tvDeliver'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. This view and
    // tv_exchange share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.game_record_id, "field 'game_record_id'");
    target.game_record_id = finder.castView(view, R.id.game_record_id, "field 'game_record_id'");
    view = finder.findRequiredView(source, R.id.tv_name_one, "field 'tv_name_one'");
    target.tv_name_one = finder.castView(view, R.id.tv_name_one, "field 'tv_name_one'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference releases the views held by the activity. This list mirrors the fields
    // set in bind, so a field added there needs a matching line here.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.imgPicture = null;
    target.llDeliver = null;
    target.ll_order = null;
    target.layout = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvState = null;
    target.changeCoinNumber = null;
    target.tvDeliver = null;
    target.tvExchange = null;
    target.llInfo = null;
    target.game_record_id = null;
    target.tv_name_one = null;
    target.tv_contact = null;
    target.tv_address = null;
    target.tv_order = null;
  }
}
