/*
 * Wires MyAct's views after its layout is inflated. bind looks up each view by id through the
 * Finder and casts it into the activity's matching field. For each clickable view it also attaches
 * a debouncing listener that forwards to MyAct.onViewClicked. unbind resets the same twenty-one
 * fields to null. Every lookup is required, so bind only succeeds once the content view that holds
 * all these ids exists.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

/**
 * T may be MyAct or any subclass; fields are assigned directly from this class, so in MyAct they
 * must stay non-private and in this package.
 */
public class MyAct$$ViewBinder<T extends MyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block overwrites it before attaching a listener,
    // so each listener lands on the view just found.
    View view;
    // findRequiredView fails with this description if source has no view with the id, so a layout
    // missing any of these ids stops bind instead of leaving a null field. The text names the
    // field and method that need the view.
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
    // castView converts the found view to the field's type, CircleImageView here, and reports the
    // short description if the view is of another type.
    target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'");
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one handler; MyAct.onViewClicked tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = finder.castView(view, R.id.rl_settings, "field 'rlSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_knapsack, "field 'myKnapsack' and method 'onViewClicked'");
    target.myKnapsack = finder.castView(view, R.id.my_knapsack, "field 'myKnapsack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_grab_record, "field 'rlGrabRecord' and method 'onViewClicked'");
    target.rlGrabRecord = finder.castView(view, R.id.rl_grab_record, "field 'rlGrabRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_consumption_record, "field 'rlConsumptionRecord' and method 'onViewClicked'");
    target.rlConsumptionRecord = finder.castView(view, R.id.rl_consumption_record, "field 'rlConsumptionRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = finder.castView(view, R.id.rl_news, "field 'rlNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_recharge, "field 'imgRecharge' and method 'onViewClicked'");
    target.imgRecharge = finder.castView(view, R.id.img_recharge, "field 'imgRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle gets no listener; it is only stored so MyAct can adjust its margin.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_invitation, "field 'rlInvitation' and method 'onViewClicked'");
    target.rlInvitation = finder.castView(view, R.id.rl_invitation, "field 'rlInvitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invitation_code, "field 'rlInvitationCode' and method 'onViewClicked'");
    target.rlInvitationCode = finder.castView(view, R.id.rl_invitation_code, "field 'rlInvitationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name, catch count, coin, invitation code and invitee count are display-only fields that
    // MyAct fills from the cached user and the server response.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'");
    target.tvFrequency = finder.castView(view, R.id.tv_frequency, "field 'tvFrequency'");
    view = finder.findRequiredView(source, R.id.total_coin, "field 'totalCoin'");
    target.totalCoin = finder.castView(view, R.id.total_coin, "field 'totalCoin'");
    view = finder.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode'");
    target.tvInvitationCode = finder.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'");
    view = finder.findRequiredView(source, R.id.inviter_count, "field 'inviterCount'");
    target.inviterCount = finder.castView(view, R.id.inviter_count, "field 'inviterCount'");
    // tv_sign is the only TextView here with a click handler; MyAct uses the tap to request a
    // sign-in.
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ic_barrage_v, rl__my_head and tv_integral are stored without listeners; getInfo changes
    // their visibility, background and text.
    view = finder.findRequiredView(source, R.id.ic_barrage_v, "field 'ic_barrage_v'");
    target.ic_barrage_v = finder.castView(view, R.id.ic_barrage_v, "field 'ic_barrage_v'");
    view = finder.findRequiredView(source, R.id.rl__my_head, "field 'rl__my_head'");
    target.rl__my_head = finder.castView(view, R.id.rl__my_head, "field 'rl__my_head'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
  }

  /**
   * Each field bind assigned is reset to null, so any access after teardown sees null rather than
   * a stale view.
   */
  @Override
  public void unbind(T target) {
    target.ivMyHead = null;
    target.rlSettings = null;
    target.myKnapsack = null;
    target.rlGrabRecord = null;
    target.rlConsumptionRecord = null;
    target.rlFeedback = null;
    target.rlNews = null;
    target.imgRecharge = null;
    target.rlTitle = null;
    target.rlInvitation = null;
    target.rlInvitationCode = null;
    target.rlAddress = null;
    target.tvName = null;
    target.tvFrequency = null;
    target.totalCoin = null;
    target.tvInvitationCode = null;
    target.inviterCount = null;
    target.tv_sign = null;
    target.ic_barrage_v = null;
    target.rl__my_head = null;
    target.tv_integral = null;
  }
}
