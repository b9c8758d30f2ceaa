/*
 * Shows one record's details and lets the user start delivery or exchange it. initView reads the
 * record id and a status string from the intent extras. onResume asks DetailsPresenter for the
 * record each time the screen returns, and the presenter answers through getDetails, which fills
 * the views and stores the record's status in deliver. Clicks act only when that stored status is
 * 100, so they do nothing before the first answer arrives. After a successful exchange the
 * presenter calls exchange, which reloads the record.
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
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.DetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.DetailsPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.ExchangeDialog;
import com.squareup.picasso.Picasso;

/**
 * 详情
 */

public class DetailsAct extends BaseActivity implements DetailsContract.View {
    /**
     * Created during construction with this view, so it exists before initView and onResume call
     * it.
     */
    private DetailsPresenter presenter = new DetailsPresenter(this);


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.ll_deliver)
    LinearLayout llDeliver;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.change_coin_number)
    TextView changeCoinNumber;
    @Bind(R.id.tv_deliver)
    TextView tvDeliver;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.game_record_id)
    TextView game_record_id;
    @Bind(R.id.tv_name_one)
    TextView tv_name_one;
    @Bind(R.id.tv_contact)
    TextView tv_contact;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_order)
    TextView tv_order;

    /**
     * Copied from the latest response. It stays 0 until getDetails runs, which keeps both action
     * clicks inert until then.
     */
    private int deliver;
    private String id;
    private String status;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.details), R.drawable.ic_back);

        // Stays hidden until getDetails has filled the fields, so a failed load never shows empty
        // placeholders.
        llInfo.setVisibility(View.GONE);

        // The extras must hold "id", because without it onResume sends no request. A missing
        // "status" only means the order part is not requested.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        status = bundle.getString("status");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from DeliverAct reloads the record. Status "101"
        // requests with ",order"; any other or empty status requests with an empty suffix.
        if (!TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("101")) {
                    presenter.getDetails(id, ",order");

                } else {
                    presenter.getDetails(id, "");
                }
            } else {
                presenter.getDetails(id, "");
            }
        }
    }


    private ExchangeDialog exchangeDialog;

    @OnClick({R.id.tv_deliver, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deliver:
                // The same value 100 is the one case in which getDetails leaves llDeliver
                // untouched, so the buttons act only while their row can be shown.
                if (deliver == 100) {
                    startIntent(DeliverAct.class);
                }
                break;
            case R.id.tv_exchange:
                if (deliver == 100) {
                    // Starts the exchange request and then passes 1 to presenter.onClick. The
                    // result comes back through exchange().
                    presenter.exchange(id);
                    presenter.onClick(1);
                }
                break;
        }
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void getDetails(HttpResponse response) {
        if (response != null) {
            try {
                // An exception while filling the views, such as a null room, is caught below. The
                // later views then stay unset, and on a first load llInfo stays hidden.
                deliver = response.status;
                if (deliver != 100) {
                    llDeliver.setVisibility(View.GONE);
                    // The order part comes only when it was asked for (",order"), and the intent's
                    // status may be older than the record's: without it the order block stays hidden.
                    if (deliver == 101 && response.order != null) {
                        if (!TextUtils.isEmpty(response.order.address.consignee)) {
                            tv_name_one.setText(response.order.address.consignee);
                        }
                        if (!TextUtils.isEmpty(response.order.address.phone)) {
                            tv_contact.setText(response.order.address.phone);
                        }
                        if (!TextUtils.isEmpty(response.order.order_number)) {
                            tv_order.setText("订单号：" + response.order.order_number);
                        }
                        // The address is written only when city, district and address are all
                        // non-empty, and they are joined with no separator: "A", "B", "C" gives
                        // "ABC".
                        if (!TextUtils.isEmpty(response.order.address.city) &&
                                !TextUtils.isEmpty(response.order.address.district) &&
                                !TextUtils.isEmpty(response.order.address.address)
                                ) {
                            tv_address.setText(response.order.address.city + response.order.address.district + response.order.address.address);
                        }
                        ll_order.setVisibility(View.VISIBLE);
                    }
                }
                // These fields are filled for every status, unlike the order block above.
                tvName.setText(response.room.name);
                tvTime.setText(response.created_at);
                tvState.setText(response.status_tips);
                changeCoinNumber.setText(String.valueOf(response.room.change_coin_number));
                game_record_id.setText(String.valueOf(response.game_record_id));
                // Picasso fits the cover into imgPicture and shows the default image while loading
                // and on failure.
                Picasso.with(this).load(response.room.cover_image).fit().priority(Picasso.Priority.NORMAL).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img).centerInside().into(imgPicture);

                llInfo.setVisibility(View.VISIBLE);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void exchange() {
        Notification.showToastMsg("兑换成功");
        // Reloads with an empty suffix, so the order part is not requested here.
        presenter.getDetails(id, "");
    }
}
