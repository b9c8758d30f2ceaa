/*
 * Connects the six views of an item_ranking_consumption row (rank text, rank image, a LinearLayout
 * and three text fields) to RankingConsumptionAdapter.ViewHolder, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor runs bind with the row view as source.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class RankingConsumptionAdapter$ViewHolder$$ViewBinder<T extends RankingConsumptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up by its resource id. findRequiredView throws with the quoted
    // description if the id is absent, and castView checks the view against the field's type, for
    // example LinearLayout for linear.
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'tv_prize'");
    target.tv_prize = finder.castView(view, R.id.tv_prize, "field 'tv_prize'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tv_user_id'");
    target.tv_user_id = finder.castView(view, R.id.tv_user_id, "field 'tv_user_id'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.img_, "field 'img_'");
    target.img_ = finder.castView(view, R.id.img_, "field 'img_'");
  }

  @Override public void unbind(T target) {
    target.tv_prize = null;
    target.tv_username = null;
    target.tv_user_id = null;
    target.tv_name = null;
    target.linear = null;
    target.img_ = null;
  }
}
