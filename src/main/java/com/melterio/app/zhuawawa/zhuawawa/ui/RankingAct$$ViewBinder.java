/*
 * Connects RankingAct's view fields to the inflated layout and releases them again. For each id,
 * bind looks the view up in source through the Finder, casts it to the field's type and assigns it
 * to the target. unbind sets the same twelve fields back to null. Both methods must stay in step
 * with the @Bind fields on RankingAct: a field added there needs a lookup here and a matching
 * reset in unbind.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class RankingAct$$ViewBinder<T extends RankingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each castView call uses the same id as
    // the findRequiredView just before it.
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.xlv_news, "field 'xlvNews'");
    target.xlvNews = finder.castView(view, R.id.xlv_news, "field 'xlvNews'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.tv_convertibility, "field 'tv_convertibility'");
    target.tv_convertibility = finder.castView(view, R.id.tv_convertibility, "field 'tv_convertibility'");
    view = finder.findRequiredView(source, R.id.tv_prize_one, "field 'tvPrizeOne'");
    target.tvPrizeOne = finder.castView(view, R.id.tv_prize_one, "field 'tvPrizeOne'");
    view = finder.findRequiredView(source, R.id.tv_username_one, "field 'tvUsernameOne'");
    target.tvUsernameOne = finder.castView(view, R.id.tv_username_one, "field 'tvUsernameOne'");
    view = finder.findRequiredView(source, R.id.tv_user_id_one, "field 'tvUserIdOne'");
    target.tvUserIdOne = finder.castView(view, R.id.tv_user_id_one, "field 'tvUserIdOne'");
    view = finder.findRequiredView(source, R.id.tv_name_one, "field 'tvNameOne'");
    target.tvNameOne = finder.castView(view, R.id.tv_name_one, "field 'tvNameOne'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field means the activity no longer holds references to views from a layout that
    // is being torn down.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.xlvNews = null;
    target.layout = null;
    target.tips = null;
    target.tv_convertibility = null;
    target.tvPrizeOne = null;
    target.tvUsernameOne = null;
    target.tvUserIdOne = null;
    target.tvNameOne = null;
  }
}
