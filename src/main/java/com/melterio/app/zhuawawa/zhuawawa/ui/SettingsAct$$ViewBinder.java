/*
 * Attaches the settings screen's views to a SettingsAct instance and detaches them again. bind
 * looks up each view by resource id in the given source, casts it to the type of the matching
 * target field and stores it there; findRequiredView fails, quoting the field description, when an
 * id is missing from the layout. The bt_out button and the rl_scavenging_caching row also get a
 * click listener that forwards to the target's single onViewClicked method, which tells them apart
 * by view id. unbind nulls the same twelve fields so the activity stops referencing its views.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;

public class SettingsAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.SettingsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast and,
    // for clickable views, given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.cb_settings_bgm, "field 'cbSettingsBgm'");
    target.cbSettingsBgm = finder.castView(view, R.id.cb_settings_bgm, "field 'cbSettingsBgm'");
    view = finder.findRequiredView(source, R.id.cb_settings_sound, "field 'cbSettingsSound'");
    target.cbSettingsSound = finder.castView(view, R.id.cb_settings_sound, "field 'cbSettingsSound'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The description names both the field and the handler method, so a missing id reports
    // everything that depends on this view.
    view = finder.findRequiredView(source, R.id.bt_out, "field 'bt_out' and method 'onViewClicked'");
    target.bt_out = finder.castView(view, R.id.bt_out, "field 'bt_out'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
    target.img_title = finder.castView(view, R.id.img_title, "field 'img_title'");
    view = finder.findRequiredView(source, R.id.tv_edition, "field 'tvEdition'");
    target.tvEdition = finder.castView(view, R.id.tv_edition, "field 'tvEdition'");
    // This row gets the same kind of listener as bt_out, and both call onViewClicked with the
    // clicked view.
    view = finder.findRequiredView(source, R.id.rl_scavenging_caching, "field 'rl_scavenging_caching' and method 'onViewClicked'");
    target.rl_scavenging_caching = finder.castView(view, R.id.rl_scavenging_caching, "field 'rl_scavenging_caching'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_cache, "field 'tv_set_cache'");
    target.tv_set_cache = finder.castView(view, R.id.tv_set_cache, "field 'tv_set_cache'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields assigned in bind; any field added there must also be cleared
    // here.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.cbSettingsBgm = null;
    target.cbSettingsSound = null;
    target.layout = null;
    target.bt_out = null;
    target.img_title = null;
    target.tvEdition = null;
    target.rl_scavenging_caching = null;
    target.tv_set_cache = null;
  }
}
