/*
 * Lets the user move an amount out of a red packet balance. The balance arrives as a string extra,
 * is shown in tv_hb and is parsed into a float cap, and a TextWatcher keeps the typed amount to
 * two decimals and within that cap. tv_all copies the full balance in, and tv_confirm passes the
 * text to TurnOutPresenter, which calls back through the TurnOutContract.View methods to show or
 * close a loading dialog and, on success, to announce the result.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.TurnOutContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.TurnOutPresenter;

import org.apache.http.util.TextUtils;
import org.greenrobot.eventbus.EventBus;

public class TurnOutAct extends BaseActivity implements View.OnClickListener,TurnOutContract.View{

    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_hb)
    TextView tv_hb;

    private TurnOutPresenter presenter = new TurnOutPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_turn_out;
    }

    /**
     * The float form is used for the comparison in the watcher, while the string form is what gets
     * written back into the field.
     */
    private float redPacketBalance;
    private String red_packet_balance;

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("红包转出", R.drawable.ic_back);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            red_packet_balance = bundle.getString("red_packet_balance");

            redPacketBalance = Float.parseFloat(red_packet_balance);

            tv_hb.setText(red_packet_balance);
        }

        // Decimal input is allowed at first; afterTextChanged drops the decimal flag once a dot is
        // present.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_money.addTextChangedListener(textWatcher);

        tv_all.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    // Limits the amount to two decimals and caps it at the red packet balance
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Each et_money.setText call here fires this watcher again with the new text, so every
        // rewrite is re-checked on a nested pass. Truncation example: in "12.345" the dot is at
        // index 2 and 6 - 1 - 2 = 3 digits follow it, so the text becomes subSequence(0, 5) =
        // "12.34" with the cursor at the end.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().contains(".")){
                if (s.length() - 1 - s.toString().indexOf(".") > 2){
                    et_money.setText(s.toString().subSequence(0,s.toString().indexOf(".")+3));
                    et_money.setSelection(et_money.getText().toString().trim().length());
                }
            }

            // A lone "." becomes "0." with the cursor after the dot at position 2.
            if (s.toString().trim().substring(0).equals(".")){
                et_money.setText("0" + s);
                et_money.setSelection(2);
            }

            // Switching to plain number input once a dot exists stops a second dot from being
            // typed; deleting the dot restores decimal input.
            if (s.toString().contains(".")){
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else{
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            // Input above the balance is replaced by the exact balance string, so typing 60
            // against a balance of "50.5" leaves "50.5".
            if (!TextUtils.isEmpty(et_money.getText().toString())){
                float inputMoney = Float.parseFloat(et_money.getText().toString());
                if (inputMoney > redPacketBalance){
                    et_money.setText(red_packet_balance);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_all:
                et_money.setText(red_packet_balance);
                break;
            case R.id.tv_confirm:
                presenter.onTurnOut(String.valueOf(et_money.getText()));
                break;
        }
    }

    @Override
    public void startAct(Class<?> clas, Bundle bundle) {
        startIntent(clas,bundle);
    }

    /**
     * Success callback from the presenter: posts the string "1" on the default EventBus for its
     * subscribers, then finishes this activity.
     */
    @Override
    public void onTurnOut() {
        Notification.showToastMsg("操作成功");
        EventBus.getDefault().post("1");
        finish();
    }

    @Override
    public void onLoading() {
        createDlg();
    }

    @Override
    public void onComplete() {
        closeDlg();
    }
}
