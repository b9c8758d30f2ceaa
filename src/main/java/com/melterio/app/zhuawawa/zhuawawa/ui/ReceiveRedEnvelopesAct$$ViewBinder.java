/*
 * Binds the views of ReceiveRedEnvelopesAct's layout to that activity's fields, and clears them
 * again. bind looks up each id in the source, casts it to the field's declared type and assigns it
 * to the target; unbind sets the same 19 fields back to null. bind must run before the activity
 * touches any of these fields, since they stay null until then.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;

public class ReceiveRedEnvelopesAct$$ViewBinder<T extends ReceiveRedEnvelopesAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so the first id missing from the layout makes ButterKnife
   * throw, with the quoted description naming the field. A view of the wrong class fails the same
   * way in castView. Fields that are already in the layout are still assigned, so a failure can
   * leave the target partly bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_return, "field 'img_return'");
    target.img_return = finder.castView(view, R.id.img_return, "field 'img_return'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_number_people, "field 'tv_number_people'");
    target.tv_number_people = finder.castView(view, R.id.tv_number_people, "field 'tv_number_people'");
    // The three spot fields are declared as plain View, so the found view is assigned directly
    // with no castView step.
    view = finder.findRequiredView(source, R.id.v_spot_one, "field 'v_spot_one'");
    target.v_spot_one = view;
    view = finder.findRequiredView(source, R.id.v_spot_two, "field 'v_spot_two'");
    target.v_spot_two = view;
    view = finder.findRequiredView(source, R.id.v_spot_three, "field 'v_spot_three'");
    target.v_spot_three = view;
    view = finder.findRequiredView(source, R.id.img_avatar_one, "field 'img_avatar_one'");
    target.img_avatar_one = finder.castView(view, R.id.img_avatar_one, "field 'img_avatar_one'");
    view = finder.findRequiredView(source, R.id.img_avatar_two, "field 'img_avatar_two'");
    target.img_avatar_two = finder.castView(view, R.id.img_avatar_two, "field 'img_avatar_two'");
    view = finder.findRequiredView(source, R.id.img_avatar_three, "field 'img_avatar_three'");
    target.img_avatar_three = finder.castView(view, R.id.img_avatar_three, "field 'img_avatar_three'");
    view = finder.findRequiredView(source, R.id.img_avatar_four, "field 'img_avatar_four'");
    target.img_avatar_four = finder.castView(view, R.id.img_avatar_four, "field 'img_avatar_four'");
    view = finder.findRequiredView(source, R.id.img_avatar_five, "field 'img_avatar_five'");
    target.img_avatar_five = finder.castView(view, R.id.img_avatar_five, "field 'img_avatar_five'");
    view = finder.findRequiredView(source, R.id.img_avatar_six, "field 'img_avatar_six'");
    target.img_avatar_six = finder.castView(view, R.id.img_avatar_six, "field 'img_avatar_six'");
    view = finder.findRequiredView(source, R.id.img_avatar_seven, "field 'img_avatar_seven'");
    target.img_avatar_seven = finder.castView(view, R.id.img_avatar_seven, "field 'img_avatar_seven'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.img_portrait, "field 'img_portrait'");
    target.img_portrait = finder.castView(view, R.id.img_portrait, "field 'img_portrait'");
    view = finder.findRequiredView(source, R.id.tv_name_title, "field 'tv_name_title'");
    target.tv_name_title = finder.castView(view, R.id.tv_name_title, "field 'tv_name_title'");
    view = finder.findRequiredView(source, R.id.tv_number_one, "field 'tv_number_one'");
    target.tv_number_one = finder.castView(view, R.id.tv_number_one, "field 'tv_number_one'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops its view references. The views
   * are used again only after another bind call.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.img_return = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_number_people = null;
    target.v_spot_one = null;
    target.v_spot_two = null;
    target.v_spot_three = null;
    target.img_avatar_one = null;
    target.img_avatar_two = null;
    target.img_avatar_three = null;
    target.img_avatar_four = null;
    target.img_avatar_five = null;
    target.img_avatar_six = null;
    target.img_avatar_seven = null;
    target.tv_state = null;
    target.img_portrait = null;
    target.tv_name_title = null;
    target.tv_number_one = null;
  }
}
