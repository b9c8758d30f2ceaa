/*
 * Connects PlayAct's layout to its fields and its click handler. bind looks up each required view
 * by resource id in the given source, casts it into the matching field of the target, and gives
 * seven of those views a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. unbind sets the same thirty fields back to null, so the activity stops
 * holding its views, but it leaves the click listeners on them. bind must run before PlayAct reads
 * any bound field. Each id must exist in the layout, because findRequiredView fails when a view is
 * absent.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melterio.app.zhuawawa.R;

/**
 * The bound T can be PlayAct or any subclass of it, since the binder only uses fields and
 * onViewClicked declared on PlayAct.
 */
public class PlayAct$$ViewBinder<T extends PlayAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each findRequiredView and castView pair must
        // pass the same id, and the quoted string is only the label used in the error message when
        // the view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.vv_play_play_one, "field 'vvPlayPlayOne'");
        target.vvPlayPlayOne = finder.castView(view, R.id.vv_play_play_one, "field 'vvPlayPlayOne'");
        view = finder.findRequiredView(source, R.id.vv_play_play_two, "field 'vvPlayPlayTwo'");
        target.vvPlayPlayTwo = finder.castView(view, R.id.vv_play_play_two, "field 'vvPlayPlayTwo'");
        view = finder.findRequiredView(source, R.id.barrage, "field 'barrage'");
        target.barrage = finder.castView(view, R.id.barrage, "field 'barrage'");
        // This label names both the field and onViewClicked because the view serves as both. The
        // listener is attached to it before the local is reassigned to the next lookup, so the
        // order of these three statements matters.
        view = finder.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
        target.rlNews = finder.castView(view, R.id.rl_news, "field 'rlNews'");
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a quick double tap reaches onViewClicked once. PlayAct tells the sources
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
        target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
        view = finder.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon'");
        target.ivPlayIcon = finder.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'");
        view = finder.findRequiredView(source, R.id.ic_barrage_v, "field 'ic_barrage_v'");
        target.ic_barrage_v = finder.castView(view, R.id.ic_barrage_v, "field 'ic_barrage_v'");
        view = finder.findRequiredView(source, R.id.tv_name_one, "field 'tv_name_one'");
        target.tv_name_one = finder.castView(view, R.id.tv_name_one, "field 'tv_name_one'");
        view = finder.findRequiredView(source, R.id.ll_play_player_container, "field 'll_play_player_container'");
        target.ll_play_player_container = finder.castView(view, R.id.ll_play_player_container, "field 'll_play_player_container'");
        view = finder.findRequiredView(source, R.id.iv_play_video_loading, "field 'ivPlayVideoLoading'");
        target.ivPlayVideoLoading = finder.castView(view, R.id.iv_play_video_loading, "field 'ivPlayVideoLoading'");
        // The start image gets the same forwarding listener, so onViewClicked receives its clicks
        // under R.id.img_start.
        view = finder.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onViewClicked'");
        target.imgStart = finder.castView(view, R.id.img_start, "field 'imgStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_upper, "field 'imgUpper'");
        target.imgUpper = finder.castView(view, R.id.img_upper, "field 'imgUpper'");
        view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft'");
        target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
        view = finder.findRequiredView(source, R.id.img_lower, "field 'imgLower'");
        target.imgLower = finder.castView(view, R.id.img_lower, "field 'imgLower'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        // Grab clicks are forwarded here; in PlayAct they send the grab command and set its Catch
        // flag.
        view = finder.findRequiredView(source, R.id.img_grab, "field 'imgGrab' and method 'onViewClicked'");
        target.imgGrab = finder.castView(view, R.id.img_grab, "field 'imgGrab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orient_panel, "field 'orientPanel'");
        target.orientPanel = finder.castView(view, R.id.orient_panel, "field 'orientPanel'");
        view = finder.findRequiredView(source, R.id.rl_start_before, "field 'rlStartBefore'");
        target.rlStartBefore = finder.castView(view, R.id.rl_start_before, "field 'rlStartBefore'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
        target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
        // The return layout is both stored and clickable; onViewClicked decides between finishing
        // and asking for confirmation.
        view = finder.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
        target.rlReturn = finder.castView(view, R.id.rl_return, "field 'rlReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.play_sv, "field 'playSv'");
        target.playSv = finder.castView(view, R.id.play_sv, "field 'playSv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.gv_exhibition, "field 'gvExhibition'");
        target.gvExhibition = finder.castView(view, R.id.gv_exhibition, "field 'gvExhibition'");
        view = finder.findRequiredView(source, R.id.prompt_time, "field 'promptTime'");
        target.promptTime = finder.castView(view, R.id.prompt_time, "field 'promptTime'");
        view = finder.findRequiredView(source, R.id.total_coin, "field 'total_coin'");
        target.total_coin = finder.castView(view, R.id.total_coin, "field 'total_coin'");
        view = finder.findRequiredView(source, R.id.ll_my_knapsack, "field 'll_my_knapsack' and method 'onViewClicked'");
        target.ll_my_knapsack = finder.castView(view, R.id.ll_my_knapsack, "field 'll_my_knapsack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recharge image gets its own listener instance, like every other clickable view here.
        view = finder.findRequiredView(source, R.id.img_recharge, "field 'img_recharge' and method 'onViewClicked'");
        target.img_recharge = finder.castView(view, R.id.img_recharge, "field 'img_recharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.down, "field 'down'");
        target.down = finder.castView(view, R.id.down, "field 'down'");
        view = finder.findRequiredView(source, R.id.cb_music, "field 'cb_music'");
        target.cb_music = finder.castView(view, R.id.cb_music, "field 'cb_music'");
        // rl_switch is bound only for its click, with no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rl_switch, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.vvPlayPlayOne = null;
        target.vvPlayPlayTwo = null;
        target.barrage = null;
        target.rlNews = null;
        target.rvRecord = null;
        target.ivPlayIcon = null;
        target.ic_barrage_v = null;
        target.tv_name_one = null;
        target.ll_play_player_container = null;
        target.ivPlayVideoLoading = null;
        target.imgStart = null;
        target.imgUpper = null;
        target.imgLeft = null;
        target.imgLower = null;
        target.imgRight = null;
        target.imgGrab = null;
        target.orientPanel = null;
        target.rlStartBefore = null;
        target.rlLoading = null;
        target.rlReturn = null;
        target.playSv = null;
        target.tvName = null;
        target.gvExhibition = null;
        target.promptTime = null;
        target.total_coin = null;
        target.ll_my_knapsack = null;
        target.img_recharge = null;
        target.tv_price = null;
        target.down = null;
        target.cb_music = null;
    }
}
