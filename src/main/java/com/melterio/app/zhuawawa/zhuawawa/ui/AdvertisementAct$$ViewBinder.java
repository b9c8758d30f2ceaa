/*
 * Wires AdvertisementAct's view fields to the views of its layout and later clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. unbind sets each of those eleven fields back to null. Both methods
 * cover the same fields, so bind has to run before the fields are read, and after unbind they must
 * not be used.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class AdvertisementAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.AdvertisementAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    // castView's result type is inferred from the field it is assigned to, so each cast matches
    // the declared type of target.titleTv and so on.
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_obtain, "field 'tv_obtain'");
    target.tv_obtain = finder.castView(view, R.id.tv_obtain, "field 'tv_obtain'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_list, "field 'tv_list'");
    target.tv_list = finder.castView(view, R.id.tv_list, "field 'tv_list'");
    view = finder.findRequiredView(source, R.id.rl_huizailai, "field 'rl_huizailai'");
    target.rl_huizailai = finder.castView(view, R.id.rl_huizailai, "field 'rl_huizailai'");
    // The id and the field name differ here, so the description names the field and not the id.
    view = finder.findRequiredView(source, R.id.rl_native_video_ad, "field 'mNativeVideoAdLayout'");
    target.mNativeVideoAdLayout = finder.castView(view, R.id.rl_native_video_ad, "field 'mNativeVideoAdLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the target's references to the views, so any field read after
    // unbind is null.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.layout = null;
    target.tv_obtain = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.tv_list = null;
    target.rl_huizailai = null;
    target.mNativeVideoAdLayout = null;
  }
}
