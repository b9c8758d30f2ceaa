/*
 * Lets the user enter an invitation code and submit it through InvitationCodePresenter. When the
 * presenter calls getInvitation, it shows a success toast and closes the screen.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationCodeContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.InvitationCodePresenter;

/**
 * 邀请码.
 */
public class InvitationCodeAct extends BaseActivity implements InvitationCodeContract.View {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.img_invitation_code)
    ImageView imgInvitationCode;
    @Bind(R.id.tv_invitation_code)
    EditText tvInvitationCode;
    private InvitationCodePresenter presenter = new InvitationCodePresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initView() {
        // Applies the immersive status bar to the view bound as layout, then the shared header
        // shows the title and back icon.
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.invitation), R.drawable.ic_back);
    }

    @Override
    public void startAct(Class<?> target, Bundle bundle) {
        startIntent(target, bundle);
    }

    @Override
    public void getInvitation(String s) {
        // Reaching this callback is treated as success: the toast shows and finish closes this
        // activity.
        Notification.showToastMsg("填写成功！");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the fields are filled only once the base setup
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_invitation_code)
    public void onViewClicked() {
        // Nothing is checked here, so an empty field submits an empty string.
        presenter.fillInvitation(tvInvitationCode.getText().toString());
    }
}
