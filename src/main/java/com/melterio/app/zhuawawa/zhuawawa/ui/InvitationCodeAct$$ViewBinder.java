/*
 * Binds InvitationCodeAct's seven view fields by id and sends clicks on the submit icon to
 * onViewClicked, which takes no view argument. unbind clears the same fields.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

public class InvitationCodeAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.InvitationCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    // The layout field is the view whose id InvitationCodeAct passes to setImmersionStatus. Like
    // every view here it is required, so binding fails if it is absent.
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.img_invitation_code, "field 'imgInvitationCode' and method 'onViewClicked'");
    target.imgInvitationCode = finder.castView(view, R.id.img_invitation_code, "field 'imgInvitationCode'");
    // Debouncing keeps a quick double tap from submitting the code twice before the listener
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode'");
    // castView casts to the field's EditText type, despite the tv prefix, so the view with this id
    // must be an EditText or binding fails.
    target.tvInvitationCode = finder.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the activity no longer holds the views.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitle = null;
    target.layout = null;
    target.imgInvitationCode = null;
    target.tvInvitationCode = null;
  }
}
