/*
 * Connects each InvitationAct view field to its layout view by id, and wires the share and copy
 * icons to the activity's onViewClicked. Every lookup is required, so bind needs the activity's
 * layout to be in place. unbind later clears the same thirteen fields. Both methods write the
 * target's package-visible fields directly, so renaming a field or making it private breaks this
 * class.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

public class InvitationAct$$ViewBinder<T extends com.melterio.app.zhuawawa.zhuawawa.ui.InvitationAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field in that error. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.rl_title_one, "field 'rlTitleOne'");
    target.rlTitleOne = finder.castView(view, R.id.rl_title_one, "field 'rlTitleOne'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation'");
    target.tvInvitation = finder.castView(view, R.id.tv_invitation, "field 'tvInvitation'");
    // For ids that also have a click handler, the description names the method as well, so a
    // missing view reports both the field and onViewClicked.
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onViewClicked'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    // DebouncingOnClickListener drops further clicks until it re-enables on the next main-thread
    // pass, so a double tap shares only once. The clicked view is passed on so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pengyouquan, "field 'imgPengyouquan' and method 'onViewClicked'");
    target.imgPengyouquan = finder.castView(view, R.id.img_pengyouquan, "field 'imgPengyouquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_kongjian, "field 'imgKongjian' and method 'onViewClicked'");
    target.imgKongjian = finder.castView(view, R.id.img_kongjian, "field 'imgKongjian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_presentation, "field 'invitePresentation'");
    target.invitePresentation = finder.castView(view, R.id.invite_presentation, "field 'invitePresentation'");
    view = finder.findRequiredView(source, R.id.inviter_count, "field 'inviter_count'");
    target.inviter_count = finder.castView(view, R.id.inviter_count, "field 'inviter_count'");
    // img_copy goes to the same onViewClicked as the share icons, where its id selects the
    // clipboard copy instead of a share.
    view = finder.findRequiredView(source, R.id.img_copy, "field 'img_copy' and method 'onViewClicked'");
    target.img_copy = finder.castView(view, R.id.img_copy, "field 'img_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's view references. The fields cleared here must
    // match those set in bind, so a field added there needs a line here too.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.rlTitleOne = null;
    target.rlTitle = null;
    target.tvInvitation = null;
    target.imgWeixin = null;
    target.imgPengyouquan = null;
    target.imgKongjian = null;
    target.imgQq = null;
    target.invitePresentation = null;
    target.inviter_count = null;
    target.img_copy = null;
  }
}
