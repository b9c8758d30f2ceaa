/*
 * Shows a tab with a title bar and two image buttons. setView pads the title bar by the status bar
 * height, and onViewClicked opens SweepCodeAct for one image and shows a fixed toast message for
 * the other. Views are bound in initView and released in onDestroyView.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.zhuawawa.ui.SweepCodeAct;

public class FindFragment extends BaseFragment {


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_sweep_code)
    ImageView img_sweep_code;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.img_task)
    ImageView img_task;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_find,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void setView() {
        // Pushes the title bar's content down by the status bar height, leaving the other three
        // paddings at 0.
        rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()),0,0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_sweep_code, R.id.img_task})
    public void onViewClicked(View view) {
        // Both images share this handler through the binder's listeners; a view with any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.img_sweep_code:
                startIntent(SweepCodeAct.class);
                break;
            case R.id.img_task:
                Notification.showToastMsg("工程师正在拼命开发中，请耐心等待！");
                break;
        }
    }
}
