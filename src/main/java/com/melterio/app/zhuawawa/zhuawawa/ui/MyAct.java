/*
 * Shows the signed-in user's profile page. initView first fills the name, avatar, catch count and
 * coins from the locally cached user. Each onResume then asks MyPresenter for fresh data, which
 * arrives in getInfo and overwrites those views along with the VIP badge, sign-in label, inviter
 * data and points. getInfo also stores today_already_sign_in, inviter_id and inviter_count, which
 * onViewClicked later reads to decide whether to sign in and whether to open the code entry
 * screen, and which count to pass on. The other rows open activities through startIntent.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * des : 我的
 */

public class MyAct extends BaseActivity implements MyContract.View {

    /**
     * Bound fields are filled by MyAct$$ViewBinder.bind and are null before binding and after
     * unbind; they must stay non-private for the binder to assign them.
     */
    @Bind(R.id.iv_my_head)
    CircleImageView ivMyHead;
    @Bind(R.id.rl_settings)
    RelativeLayout rlSettings;
    @Bind(R.id.my_knapsack)
    RelativeLayout myKnapsack;
    @Bind(R.id.rl_grab_record)
    RelativeLayout rlGrabRecord;
    @Bind(R.id.rl_consumption_record)
    RelativeLayout rlConsumptionRecord;
    @Bind(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @Bind(R.id.rl_news)
    RelativeLayout rlNews;
    @Bind(R.id.img_recharge)
    ImageView imgRecharge;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_invitation)
    RelativeLayout rlInvitation;
    @Bind(R.id.rl_invitation_code)
    RelativeLayout rlInvitationCode;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_frequency)
    TextView tvFrequency;
    @Bind(R.id.total_coin)
    TextView totalCoin;
    @Bind(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @Bind(R.id.inviter_count)
    TextView inviterCount;
    @Bind(R.id.tv_sign)
    TextView tv_sign;
    @Bind(R.id.ic_barrage_v)
    ImageView ic_barrage_v;
    @Bind(R.id.rl__my_head)
    RelativeLayout rl__my_head;
    @Bind(R.id.tv_integral)
    TextView tv_integral;

    /**
     * The presenter gets this view at field initialisation, so it already exists when initView and
     * onResume use it.
     */
    private MyPresenter presenter = new MyPresenter(this);

    /**
     * Zero means no inviter is recorded; getInfo overwrites it with the server value, and the code
     * entry screen opens only while it is zero.
     */
    int inviter_id = 0;

    /**
     * Holds the invitee count from the last getInfo; it stays zero until the first response.
     */
    private int inviter_count;
    /**
     * Starts false, so a tap on tv_sign before the first getInfo reply still sends a sign-in
     * request.
     */
    private boolean today_already_sign_in = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initView() {
        setMargins(rlTitle, getTitleHeight(this));
        translucentStatusBar(this, false);
        setHead("", R.drawable.ic_back);
        // Shows the cached values at once so the page is filled while the getInfo request is
        // pending.
        setTextInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from recharge, sign-in or settings refreshes
        // coins and state.
        presenter.getInfo();
    }

    /**
     * Precondition: UserEntity.getCurUser() returns a user, because its fields are read without a
     * null check.
     */
    public void setTextInfo(){
        UserEntity entity = UserEntity.getCurUser();
        // Picasso fits the avatar to ivMyHead's size and shows ic_default_img both while it loads
        // and if the load fails.
        Picasso.with(this).load(entity.avatar).fit().priority(Picasso.Priority.NORMAL).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img).centerInside().into(ivMyHead);
        tvName.setText(entity.name);
        // Example: catch_success_number 3 gives "共抓中3次".
        tvFrequency.setText("共抓中" + entity.catch_success_number + "次");
        totalCoin.setText(entity.total_coin);

    }

    /**
     * One handler for every view the binder gave a listener; the id list here matches those views.
     */
    @OnClick({R.id.iv_my_head, R.id.rl_settings, R.id.my_knapsack, R.id.rl_grab_record, R.id.rl_consumption_record, R.id.rl_feedback, R.id.rl_news, R.id.img_recharge, R.id.rl_invitation, R.id.rl_invitation_code, R.id.rl_address, R.id.tv_sign})
    public void onViewClicked(View view) {
        // The bundle is only filled in the invitation record branch; the other branches do not use
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_address://收货地址
                startIntent(AddressListAct.class);
                break;
            case R.id.tv_sign:
                // The request is skipped once getInfo has reported today's sign-in; only getInfo
                // updates this flag.
                if (!today_already_sign_in){
                    presenter.signIn();
                }
                break;
            case R.id.img_recharge://充值
                startIntent(RechargeAct.class);
                break;
            case R.id.rl_consumption_record://消费记录
                startIntent(ConsumptionRecordAct.class);
                break;
            case R.id.rl_grab_record://抓取记录
                startIntent(GrabRecordAct.class);
                break;
            case R.id.my_knapsack://我的背包
                startIntent(KnapsackAct.class);
                break;
            case R.id.rl_invitation://邀请记录
                // Example: inviter_count 5 is passed as the string "5" under the key
                // "inviter_count".
                bundle.putString("inviter_count", String.valueOf(inviter_count));
                startIntent(InvitationAct.class, bundle);
                break;
            case R.id.rl_invitation_code://邀请码
                // The code entry screen opens only when no inviter is recorded; when an inviter is
                // already set, the tap does nothing.
                if (inviter_id == 0) {
                    startIntent(InvitationCodeAct.class);
                } else {
                    break;
                }
                break;
            case R.id.rl_news://消息
                startIntent(NewsAct.class);
                break;
            case R.id.rl_feedback://反馈
                startIntent(FeedbackAct.class);
                break;
            case R.id.rl_settings://设置
                // Registers this activity with AppApplication before opening settings; no other
                // branch does this.
                AppApplication.getInstance().addActivity(this);
                startIntent(SettingsAct.class);
                break;

        }
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void getInfo(HttpResponse response) {
        // If either is_vip or is_test equals 1, the header gets the VIP background and
        // ic_barrage_v is shown; nothing here hides them again.
        if (response.is_vip == 1 || response.is_test == 1){
            rl__my_head.setBackgroundResource(R.drawable.shape_barrage_vip_bg);
            ic_barrage_v.setVisibility(View.VISIBLE);
        }
        today_already_sign_in = response.today_already_sign_in;
        // The label shows 已签 after today's sign-in and 签到 otherwise.
        if (response.today_already_sign_in){
            tv_sign.setText("已签");
        }else {
            tv_sign.setText("签到");
        }
        inviter_id = response.inviter_id;
        // Only positive ids are shown; when the id is 0, tvInvitationCode keeps its current text.
        if (inviter_id > 0){
            tvInvitationCode.setText("已填写：" + String.valueOf(inviter_id));
        }
        inviter_count = response.inviter_count;
        // Example: inviter_count 2 shows "成功邀请2人".
        inviterCount.setText("成功邀请" + String.valueOf(response.inviter_count) + "人");
        tv_integral.setText(String.valueOf(response.total_score));
        // Repeats setTextInfo's avatar, name, catch count and coin updates, this time with the
        // server's values.
        Picasso.with(this).load(response.avatar).fit().priority(Picasso.Priority.NORMAL).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img).centerInside().into(ivMyHead);
        tvName.setText(response.name);
        tvFrequency.setText("共抓中" + String.valueOf(response.catch_success_number) + "次");
        totalCoin.setText(String.valueOf(response.total_coin));
    }

    @Override
    public void signInImg(HttpResponse response) {

    }
}
