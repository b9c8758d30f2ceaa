/*
 * Copies fourteen views from a layout into the @Bind fields of LastTimeRankingAct and clears them
 * again. bind finds each id in the source through the finder, which throws with the quoted field
 * name when the view is missing. It then casts the view to the field's type. unbind sets each of
 * the same fields to null. Two groups of four text views are bound: the tv_prize to tv_name group,
 * and a second group with the "one" suffix.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;

public class LastTimeRankingAct$$ViewBinder<T extends LastTimeRankingAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. The first missing or wrongly typed view stops the bind
   * with an exception, leaving later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'tvPrize'");
    target.tvPrize = finder.castView(view, R.id.tv_prize, "field 'tvPrize'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.xlv_news, "field 'xlvNews'");
    target.xlvNews = finder.castView(view, R.id.xlv_news, "field 'xlvNews'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // These four views form the row that the activity fills with the current user's own rank,
    // name, level and name field.
    view = finder.findRequiredView(source, R.id.tv_prize_one, "field 'tvPrizeOne'");
    target.tvPrizeOne = finder.castView(view, R.id.tv_prize_one, "field 'tvPrizeOne'");
    view = finder.findRequiredView(source, R.id.tv_username_one, "field 'tvUsernameOne'");
    target.tvUsernameOne = finder.castView(view, R.id.tv_username_one, "field 'tvUsernameOne'");
    view = finder.findRequiredView(source, R.id.tv_user_id_one, "field 'tvUserIdOne'");
    target.tvUserIdOne = finder.castView(view, R.id.tv_user_id_one, "field 'tvUserIdOne'");
    view = finder.findRequiredView(source, R.id.tv_name_one, "field 'tvNameOne'");
    target.tvNameOne = finder.castView(view, R.id.tv_name_one, "field 'tvNameOne'");
  }

  /**
   * Clears the same fourteen fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.tvPrize = null;
    target.tvUsername = null;
    target.tvUserId = null;
    target.tvName = null;
    target.xlvNews = null;
    target.layout = null;
    target.tvPrizeOne = null;
    target.tvUsernameOne = null;
    target.tvUserIdOne = null;
    target.tvNameOne = null;
  }
}
