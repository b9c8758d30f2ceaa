/*
 * Attaches the eighteen views of the item details screen to IntegralMallDetailsAct's fields and
 * releases them again. bind finds each id in source and casts it to its field's type, and unbind
 * sets the same eighteen fields back to null. The activity fills these views from the details
 * response and listens for clicks on two of them, tvDeliver and rlAddress.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class IntegralMallDetailsAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.IntegralMallDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, and the quoted field name appears in
    // that error. The cast that follows checks the view against the type the field is declared
    // with.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // imgPicture and ivDollsItemImg, bound further down, both receive the first photo of the item
    // in getIntegralMallDetails.
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // gameRecordId is the TextView that shows the item's inventory count, and changeCoinNumber,
    // bound below, shows the price.
    view = finder.findRequiredView(source, R.id.game_record_id, "field 'gameRecordId'");
    target.gameRecordId = finder.castView(view, R.id.game_record_id, "field 'gameRecordId'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.change_coin_number, "field 'changeCoinNumber'");
    target.changeCoinNumber = finder.castView(view, R.id.change_coin_number, "field 'changeCoinNumber'");
    view = finder.findRequiredView(source, R.id.tv_state_one, "field 'tvStateOne'");
    target.tvStateOne = finder.castView(view, R.id.tv_state_one, "field 'tvStateOne'");
    // tvDeliver starts the exchange or the address choice. It gets its click listener in initView,
    // so it must be bound before initView runs.
    view = finder.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver'");
    target.tvDeliver = finder.castView(view, R.id.tv_deliver, "field 'tvDeliver'");
    view = finder.findRequiredView(source, R.id.ll_deliver, "field 'llDeliver'");
    target.llDeliver = finder.castView(view, R.id.ll_deliver, "field 'llDeliver'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // This field is cast to RoundImageView, so the view under this id must be that type or a
    // subclass of it. initView calls setRadian on it to round all four corners.
    view = finder.findRequiredView(source, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    target.ivDollsItemImg = finder.castView(view, R.id.iv_dolls_item_img, "field 'ivDollsItemImg'");
    // rlAddress is the second click target and always opens AddressListAct.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the activity keeps no view
    // references after it is unbound.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.imgPicture = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearLayout = null;
    target.gameRecordId = null;
    target.tvState = null;
    target.changeCoinNumber = null;
    target.tvStateOne = null;
    target.tvDeliver = null;
    target.llDeliver = null;
    target.llInfo = null;
    target.layout = null;
    target.ivDollsItemImg = null;
    target.rlAddress = null;
  }
}
