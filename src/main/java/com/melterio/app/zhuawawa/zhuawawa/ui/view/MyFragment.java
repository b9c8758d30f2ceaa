/*
 * Shows the signed-in user's profile tab. It first paints cached user data, then asks the
 * presenter for fresh data, and takes balances from a sticky EventBus event. setView registers for
 * events, paints from UserEntity.getCurUser() and requests info that comes back through getInfo;
 * onDestroyView unbinds the views and unregisters. getInfo and the event store
 * today_already_sign_in, inviter_id, inviter_count and diamonds. onViewClicked later reads them to
 * route each tapped row to its screen or to a sign-in request.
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
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EventEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.AddressListAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.ConsumptionRecordAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.FeedbackAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.GrabRecordAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.InvitationAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.InvitationCodeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.MyExchangeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.NewsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.RechargeAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.SettingsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MyContract.View and passes itself to MyPresenter, so getInfo, signInImg and startAct
 * below are the contract's callbacks.
 */
public class MyFragment extends BaseFragment implements MyContract.View {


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
    @Bind(R.id.tv_news)
    TextView tv_news;

    /**
     * Created with this as its view before any layout is inflated, so its callbacks may arrive
     * when no view fields are bound.
     */
    private MyPresenter presenter = new MyPresenter(this);
    /**
     * 0 means no inviter is recorded. getInfo overwrites it, and the invitation-code row opens its
     * entry screen only while it is still 0.
     */
    int inviter_id = 0;

    /**
     * Copies the server's sign-in flag from getInfo; it stays false until the first answer, so a
     * tap before then still sends signIn.
     */
    private boolean today_already_sign_in = false;
    /**
     * Stored from getInfo and handed to the invitation screen as text, for example 5 becomes "5";
     * stays 0 until the first answer.
     */
    private int inviter_count;
    /**
     * The charge balance of the home tab's last list answer, which reaches this tab (made later)
     * as a sticky event; it is passed on to the recharge screen as "diamonds".
     */
    private String diamonds;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the container attaches the view itself; bind must run on this
        // same root before any field is used.
        View view = inflater.inflate(R.layout.fragment_tab_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setView() {
        // Registering delivers any sticky EventEntity already posted, which writes totalCoin, so
        // the views must be bound first. setTextInfo then replaces totalCoin with the cached
        // user's total_coin, while diamonds and tv_integral keep the event's values.
        EventBus.getDefault().register(this);
        setTextInfo();
        presenter.getInfo();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, which lets getInfo recognise a late answer;
        // unregistering ends the subscription made in setView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void setTextInfo() {
        // Paints from the locally cached user without waiting for the network; getInfo later
        // repaints the avatar, name and catch count.
        UserEntity entity = UserEntity.getCurUser();
        // fit() scales the picture to the image view's measured size and centerInside keeps all of
        // it visible. The default image shows while loading and replaces a failed load.
        Picasso.with(getActivity()).load(entity.avatar).fit()
                .priority(Picasso.Priority.NORMAL)//优先级
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .centerInside()
                .into(ivMyHead);
        tvName.setText(entity.name);
        // Embeds the count in the label, so 12 gives "共抓中12次".
        tvFrequency.setText("共抓中" + entity.catch_success_number + "次");
        totalCoin.setText(entity.total_coin);
    }

    @OnClick({R.id.rl_settings, R.id.rl_invitation, R.id.rl_invitation_code, R.id.rl_address, R.id.rl_grab_record, R.id.rl_consumption_record, R.id.my_knapsack, R.id.iv_my_head, R.id.img_recharge, R.id.rl_feedback, R.id.rl_news, R.id.tv_sign})
    public void onViewClicked(View view) {
        // A new bundle for every tap; only the recharge and invitation cases put anything in it.
        Bundle bundle = new Bundle();
        // iv_my_head is wired to this method but has no case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.rl_address:
                startIntent(AddressListAct.class);
                break;
            case R.id.tv_sign:
                // Skips the request once getInfo has reported today's sign-in.
                if (!today_already_sign_in)
                    presenter.signIn();
                break;
            case R.id.img_recharge:
                // diamonds stays null until the sticky event arrives, and in that case the
                // recharge screen receives a null extra.
                bundle.putString("diamonds", diamonds);
                startIntent(RechargeAct.class, bundle);
                break;
            case R.id.rl_consumption_record:
                startIntent(ConsumptionRecordAct.class);
                break;
            case R.id.rl_grab_record:
                startIntent(GrabRecordAct.class);
                break;
            case R.id.my_knapsack:
                // Goes through startAct with a null bundle, which forwards to startIntent like the
                // other cases.
                startAct(MyExchangeAct.class, null);
                break;
            case R.id.rl_invitation:
                bundle.putString("inviter_count", String.valueOf(inviter_count));
                startIntent(InvitationAct.class, bundle);
                break;
            case R.id.rl_invitation_code:
                // Opens code entry only while no inviter is recorded. Once getInfo stores an id,
                // the row shows it and taps do nothing.
                if (inviter_id == 0)
                    startIntent(InvitationCodeAct.class);
                break;
            case R.id.rl_news:
                startIntent(NewsAct.class);
                break;
            case R.id.rl_feedback:
                startIntent(FeedbackAct.class);
                break;
            case R.id.rl_settings:
                // Registers the hosting activity with the application object before the settings
                // screen opens.
                AppApplication.getInstance().addActivity(getActivity());
                startIntent(SettingsAct.class);
                break;
        }
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void getInfo(HttpResponse entity) {
        if (tv_news == null) return;     // the views are gone (onDestroyView)
        // A count of 2 shows the badge; 0 hides it with GONE, so it takes no layout space.
        if (entity.notification_count > 0) {
            tv_news.setVisibility(View.VISIBLE);
        } else {
            tv_news.setVisibility(View.GONE);
        }
        // Stored before the label is set, so a later tap on tv_sign uses the same value the label
        // shows.
        today_already_sign_in = entity.today_already_sign_in;
        if (entity.today_already_sign_in) {
            tv_sign.setText("已签");
        } else {
            tv_sign.setText("签到");
        }
        inviter_id = entity.inviter_id;
        // Only a positive id is shown, for example 42 gives "已填写：42"; otherwise tvInvitationCode
        // keeps its earlier text.
        if (inviter_id > 0) {
            tvInvitationCode.setText("已填写：" + String.valueOf(inviter_id));
        }
        inviter_count = entity.inviter_count;
        // For example 3 gives "成功邀请3人".
        inviterCount.setText("成功邀请" + String.valueOf(entity.inviter_count) + "人");
        // Repaints the avatar from the fresh response with the same Picasso settings as
        // setTextInfo.
        Picasso.with(getActivity()).load(entity.avatar).fit()
                .priority(Picasso.Priority.NORMAL)//优先级
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .centerInside()
                .into(ivMyHead);
        tvName.setText(entity.name);
        tvFrequency.setText("共抓中" + String.valueOf(entity.catch_success_number) + "次");
    }

    @Override
    public void signInImg(HttpResponse entity) {

    }

    /**
     * Because the subscription is sticky, register() delivers the last posted EventEntity at once,
     * so the tab gets balances that were posted before it existed.
     */
    @Subscribe(sticky = true)
    public void onEventBus(EventEntity eventEntity) {
        LogUtils.e("EventBus成功");
        // Kept for the recharge tap. totalCoin and tv_integral show the charge and red packet
        // balances as given.
        diamonds = eventEntity.getMsg().charge_balance;
        totalCoin.setText(eventEntity.getMsg().charge_balance);
        tv_integral.setText(eventEntity.getMsg().red_packet_balance);
    }
}
