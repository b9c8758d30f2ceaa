/*
 * Screen for exchanging points: it sets the header, lets the user open AddressAct to fill in the
 * default address, and opens ExchangeIntegralDialog when the exchange button is tapped.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.ExchangeIntegralDialog;

public class IntegralInfoAct extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_receipt)
    TextView tvReceipt;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.bt_exchange)
    Button btExchange;
    /**
     * Replaced by a new dialog on every exchange tap; the previous instance is no longer
     * referenced.
     */
    private ExchangeIntegralDialog exchangeIntegralDialog;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_info;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        // The title comes from the exchange_info string and the left icon is the back drawable.
        setHead(getString(R.string.exchange_info), R.drawable.ic_back);
    }


    @OnClick({R.id.rl_address, R.id.bt_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address://填写默认地址
                startIntent(AddressAct.class);
                break;
            case R.id.bt_exchange:
                exchangeIntegralDialog = new ExchangeIntegralDialog(this);
                exchangeIntegralDialog.showDialog();
                break;
        }
    }
}
