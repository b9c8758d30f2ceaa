/*
 * Shows one mall item and lets the user exchange it or choose a delivery address. initView reads
 * the item id from the intent extras. onResume asks IntegralMallDetailsPresenter for the details
 * every time the screen comes back to the front. getIntegralMallDetails fills the views and, when
 * both address_id and address are stored in AppApplication, records them in the fields that
 * onClick uses to choose between exchanging the item and opening AddressListAct.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.IntegralMallDetailsPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 积分商城详情
 */
public class IntegralMallDetailsAct extends BaseActivity implements IntegralMallDetailsContract.View, View.OnClickListener {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.game_record_id)
    TextView gameRecordId;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.change_coin_number)
    TextView changeCoinNumber;
    @Bind(R.id.tv_state_one)
    TextView tvStateOne;
    @Bind(R.id.tv_deliver)
    TextView tvDeliver;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.ll_deliver)
    LinearLayout llDeliver;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.iv_dolls_item_img)
    RoundImageView ivDollsItemImg;
    /**
     * Item id taken from the "id" extra, sent to the presenter on each resume.
     */
    private String id;
    /**
     * Id echoed back in the details response; this is the id passed to exchangeCommodity.
     */
    private String goods_id;
    private IntegralMallDetailsPresenter presenter = new IntegralMallDetailsPresenter(this);
    private String address_id;
    /**
     * Set to true only when both stored values are non-empty; this class never sets it back to
     * false.
     */
    private boolean address = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_mall_details;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("宝贝详情", R.drawable.ic_back);
        ivDollsItemImg.setRadian(true, true, true, true);
        // The intent must carry extras with an "id" entry. IntegralMallAct puts it there as a
        // String.
        id = getIntent().getExtras().getString("id");
        tvDeliver.setOnClickListener(this);
        rlAddress.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView means the details and the stored-address check run
        // again whenever the user returns, for example from AddressListAct.
        presenter.getIntegralMallDetails(id);
    }

    @Override
    public void startAct(Class<?> act, Bundle bundle) {
        startIntent(act, bundle);
    }

    @Override
    public void getIntegralMallDetails(HttpResponse response) {
        goods_id = String.valueOf(response.id);
        try {
            // photos is a JSON array string. When it is empty, null or an empty array, no image is
            // loaded and the default drawables stay in place.
            if (!TextUtils.isEmpty(response.photos)) {
                JSONArray arr = new JSONArray(response.photos);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
                if (!list.isEmpty()) {
                    // Only the first photo is used. It is loaded into both imgPicture and the
                    // rounded ivDollsItemImg, with the default drawable while loading and on
                    // failure.
                    Picasso.with(this).load(list.get(0)).fit().priority(Picasso.Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                            .centerInside().into(imgPicture);

                    Picasso.with(this).load(list.get(0)).fit().priority(Picasso.Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                            .centerInside().into(ivDollsItemImg);
                }
            }

        } catch (JSONException e) {
            // A malformed photos string only skips the images; the text fields below are still
            // filled.
            e.printStackTrace();

        }
        tvName.setText(response.name);
        gameRecordId.setText(String.valueOf(response.inventory));
        tvState.setText(response.status_tips);
        // The price is shown after the rmb string resource and one space. For example, a price of
        // 50 shows that string followed by " 50".
        changeCoinNumber.setText(getString(R.string.rmb) + " " + String.valueOf(response.price));
        UserEntity.getCurUser();
        // Both stored values must be non-empty. If either is missing, address keeps its earlier
        // value and tvStateOne keeps the text it had before.
        if (!TextUtils.isEmpty(AppApplication.get("address_id", null)) && !TextUtils.isEmpty(AppApplication.get("address", null))) {
            address = true;
            address_id = AppApplication.get("address_id", null);
            tvStateOne.setText(AppApplication.get("address", null));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deliver:
                // With a stored address, the exchange goes straight to the presenter. Without one,
                // the user is sent to choose an address first, and the next onResume reads it
                // again.
                if (address) {
                    presenter.exchangeCommodity(goods_id,address_id);
                } else {
                    startIntent(AddressListAct.class);
                }
                break;
            case R.id.rl_address:
                startIntent(AddressListAct.class);
                break;

        }
    }
}
