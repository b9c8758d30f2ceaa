/*
 * Shows the invitation screen: an invite count taken from the launching intent, plus an invitation
 * code and description fetched through InvitationPresenter. initView fills the count, hands the
 * presenter this activity as context and starts the request. The presenter answers through
 * getInvitation, which fills tvInvitation and invitePresentation. Taps on the four share icons ask
 * the presenter to share a fixed title, icon and message with a link chosen by Promoters. The copy
 * icon puts whatever tvInvitation currently shows on the clipboard.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.InvitationPresenter;

/**
 * 邀请活动.
 */

public class InvitationAct extends BaseActivity implements InvitationContract.View {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title_one)
    RelativeLayout rlTitleOne;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_invitation)
    TextView tvInvitation;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_pengyouquan)
    ImageView imgPengyouquan;
    @Bind(R.id.img_kongjian)
    ImageView imgKongjian;
    @Bind(R.id.img_qq)
    ImageView imgQq;
    @Bind(R.id.invite_presentation)
    TextView invitePresentation;
    @Bind(R.id.inviter_count)
    TextView inviter_count;
    @Bind(R.id.img_copy)
    ImageView img_copy;
    /**
     * Selects the share link in onViewClicked: 0 picks the first page and 1 the alternate page.
     * With any other value, taps on every icon do nothing.
     */
    int Promoters = 0;

    /**
     * Built together with the activity, so it exists before initView runs. initView gives it the
     * context before the first request is made.
     */
    private InvitationPresenter presenter = new InvitationPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setHead(getString(R.string.invitation), R.drawable.ic_back);
        // Without extras, the count falls back to zero. With extras, the inviter_count string is
        // shown as given, so "5" becomes 已成功邀请5位好友.
        Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                inviter_count.setText("已成功邀请"+bundle.getString("inviter_count")+"位好友");
            }else{
                inviter_count.setText("已成功邀请0位好友");
            }
        setMargins(rlTitleOne);
        presenter.setContext(this);
        presenter.getInvitation();

    }

    @Override
    public void startAct(Class<?> target, Bundle bundle) {
        startIntent(target, bundle);
    }

    @Override
    public void getInvitation(HttpResponse response) {
        // response.id is shown as the invitation code, and this text is what the copy icon later
        // copies. Until this callback arrives, a copy takes the layout's initial text.
        tvInvitation.setText(String.valueOf(response.id));
        invitePresentation.setText(response.meta.invite_presentation);
    }


    @OnClick({R.id.img_copy,R.id.img_weixin, R.id.img_pengyouquan, R.id.img_kongjian, R.id.img_qq})
    public void onViewClicked(View view) {
        // The outer switch picks the link by Promoters. The inner switch maps the tapped id to a
        // share channel number from 0 to 3 for the presenter. The other arguments are the same in
        // every branch.
        switch (Promoters) {
            case 0:
                switch (view.getId()) {
                    case R.id.img_weixin:
                        presenter.onInvitation(0, "http://www.invite.example/ttdoll/index.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_pengyouquan:
                        presenter.onInvitation(1, "http://www.invite.example/ttdoll/index.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_kongjian:
                        presenter.onInvitation(2, "http://www.invite.example/ttdoll/index.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_qq:
                        presenter.onInvitation(3, "http://www.invite.example/ttdoll/index.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    // Copies the code already on screen rather than fetching it again, so the
                    // result depends on getInvitation having run.
                    case R.id.img_copy:
                        setClipboardText(tvInvitation.getText().toString());
                        break;
                }
                break;
            case 1:
                switch (view.getId()) {
                    case R.id.img_weixin:
                        presenter.onInvitation(0, "http://www.invite.example/ttdoll/index_1.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_pengyouquan:
                        presenter.onInvitation(1, "http://www.invite.example/ttdoll/index_1.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_kongjian:
                        presenter.onInvitation(2, "http://www.invite.example/ttdoll/index_1.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_qq:
                        presenter.onInvitation(3, "http://www.invite.example/ttdoll/index_1.html", "熊熊抓娃娃", R.drawable.ic_launcher, "如果还有比娃娃更让人兴奋的事情，那就是抓中娃娃！");
                        break;
                    case R.id.img_copy:
                        setClipboardText(tvInvitation.getText().toString());
                        break;
                }
        }

    }

    /**
     * 复制到剪切板
     * @param text 要复制的文本
     */
    public static void setClipboardText(String text){
        // Uses the application context, so this static method works for any caller. The toast
        // appears only when the clipboard service was obtained and the text was set.
        ClipboardManager cbM = (ClipboardManager) AppApplication.sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if(cbM != null){
            cbM.setText(text);
            Notification.showToastMsg("复制成功！");
        }
    }
}
