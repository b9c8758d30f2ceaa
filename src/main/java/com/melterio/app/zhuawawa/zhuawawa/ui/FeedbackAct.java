/*
 * Lets the user pick one of three feedback categories by tapping its image, then submit the typed
 * text through FeedbackPresenter. Each category tap stores a numeric type and a title in fields
 * and redraws the three images so only the chosen one shows the checked drawable. The submit tap
 * reads those two fields when calling the presenter. feedback(), the contract callback, closes the
 * screen and shows a success toast.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.FeedbackContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.FeedbackPresenter;

public class FeedbackAct extends BaseActivity implements FeedbackContract.View, View.OnClickListener {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;
    private FeedbackPresenter presenter = new FeedbackPresenter(this);
    /**
     * type and title start at the first category, so submitting without any tap sends 100 with its
     * title, matching the img1 checked state set in initView.
     */
    private int type = 100;
    private String title = "改进意见";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.feedback), R.drawable.ic_back);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        // Clearing all three images and then checking img1 mirrors the initial type 100. The shown
        // choice and the type that will be sent agree from the start.
        setImgOne();
        setImg(img1, R.drawable.plum_check);
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    /**
     * Contract callback for a completed submission: closes this screen, then shows the success
     * toast.
     */
    @Override
    public void feedback() {
        finish();
        Notification.showToastMsg("提交成功！");
    }


    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Rejects only empty text; whitespace-only input passes TextUtils.isEmpty and is
                // sent as typed.
                if(!TextUtils.isEmpty(etFeedback.getText().toString())) {
                    presenter.feedback(type,title,etFeedback.getText().toString());
                }else {
                    Notification.showToastMsg("请填写您的反馈意见！！！");
                }
                break;
        }
    }

    public void setImg(ImageView img, int id) {
        img.setImageResource(id);
    }

    public void setImgOne(){
        img1.setImageResource(R.drawable.plum_no_check);
        img2.setImageResource(R.drawable.plum_no_check);
        img3.setImageResource(R.drawable.plum_no_check);
    }

    @Override
    public void onClick(View v) {
        // Each branch follows the same order: set type and title, clear all three images, then
        // check the tapped one, so exactly one image is checked afterward. For example, tapping
        // img_3 gives type 102 with title 游戏申诉 and only img3 checked.
        switch (v.getId()) {
            case R.id.img_1:
                type = 100;
                title="改进意见";
                setImgOne();
                setImg(img1, R.drawable.plum_check);
                break;
            case R.id.img_2:
                type = 101;
                title="系统BUG";
                setImgOne();
                setImg(img2, R.drawable.plum_check);
                break;
            case R.id.img_3:
                type = 102;
                title="游戏申诉";
                setImgOne();
                setImg(img3, R.drawable.plum_check);
                break;
        }
    }
}
