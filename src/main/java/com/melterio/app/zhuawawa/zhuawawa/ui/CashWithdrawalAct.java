/*
 * Withdrawal screen: reads the balance and fee rate from intent extras, shows them, and lets the
 * user enter an amount plus account and name. A text watcher keeps the amount to two decimals and
 * at most the balance, and it recomputes the displayed fee on every edit. The "all" link fills in
 * the full balance and fee. Confirm validates the fields and a minimum of 3, then calls the
 * presenter. The presenter reports back through onLoading, onComplete and onCashWithdrawal, and
 * the last of these posts "1" on EventBus and closes the screen.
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
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.CashWithdrawalPresenter;

import org.apache.http.util.TextUtils;
import org.greenrobot.eventbus.EventBus;

public class CashWithdrawalAct extends BaseActivity implements View.OnClickListener,CashWithdrawalContract.View{
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.tv_service_charge)
    TextView tv_service_charge;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.et_zfb_account)
    EditText et_zfb_account;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.tv_record)
    TextView tv_record;

    /**
     * Balance truncated to whole cents in initView; it caps the amount field and is the base for
     * the "all" fee.
     */
    private float balance;
    private String service_charge;
    /** The fee rate passed in service_charge, a fraction: "0.01" is 1%. */
    private float serviceChargeRate;
    private CashWithdrawalPresenter presenter = new CashWithdrawalPresenter(this);
    /**
     * The truncated balance as text, written back into the amount field by the "all" link and by
     * the cap in the watcher.
     */
    private String moneyOne;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("提现", R.drawable.ic_back);

        // Both extras must be numeric strings; a missing or non-numeric value makes parseFloat
        // throw.
        Bundle bundle = getIntent ().getExtras ();
        if ( bundle != null ) {
            // Truncates rather than rounds to cents: "12.349" gives 1234.9, then 1234, then 12.34.
            int intMoney = (int)(Float.parseFloat(bundle.getString("balance"))*100);
            balance=intMoney/100f;
            service_charge=bundle.getString("service_charge");
            serviceChargeRate=Float.parseFloat(service_charge);
            moneyOne=String.valueOf(balance);
            tv_balance.setText(moneyOne);
            // The fraction is scaled to a percentage for the tip text: "0.01" becomes 1.0, shown
            // as "1.0%".
            double service_charge_rate = Double.parseDouble (service_charge)*100;
            tv_tips.setText ("提现收取"+String.valueOf (service_charge_rate)+"%"+"手续费，小数点后不满1元按1元收取手续费，小伙伴注意哟！");
        }
        //设置EditText的显示方式为数字
        et_money.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL |InputType.TYPE_CLASS_NUMBER );
        // 小数点后面只能输入两位数，否则自动删除
        et_money.addTextChangedListener(textWatcher);

        setListener();
    }

    public void setListener(){
       tv_all.setOnClickListener(this);
       tv_confirm.setOnClickListener(this);
       tv_record.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: record opens the history screen, all fills in the full
        // balance, confirm validates and submits.
        switch (v.getId()){
            case R.id.tv_record:
                startAct (CashWithdrawalRecordAct.class,null);
                break;
            case R.id.tv_all:
                et_money.setText(moneyOne);
                // The fee shown is the rate times the whole-yuan part, plus the rate once more when
                // there is a fractional part, in cents. For example, at 1% 12.34 gives 0.12 + 0.01 =
                // 0.13, and 12.00 gives 0.12.
                int thereforeMoney=(int)balance;
                float serviceCharge = thereforeMoney*serviceChargeRate;
                String showServiceCharge;
                if (((int)balance)<balance){
                    showServiceCharge=String.valueOf(Math.round((serviceCharge+serviceChargeRate)*100)/100f);
                }else {
                    showServiceCharge=String.valueOf(Math.round(serviceCharge*100)/100f);
                }
                tv_service_charge.setText("手续费"+showServiceCharge+"元");
                break;
            case R.id.tv_confirm:
                // The checks run in order, account then name then amount, and only the first
                // failure is reported by toast.
                if (TextUtils.isEmpty (String.valueOf (et_zfb_account.getText ()))){
                    Notification.showToastMsg ("请输入您提现的支付宝账号！");
                    break;
                }
                if (TextUtils.isEmpty (String.valueOf (et_name.getText ()))){
                    Notification.showToastMsg ("请输入您提现的支付宝用户名！");
                    break;
                }
                if (TextUtils.isEmpty (String.valueOf (et_money.getText ()))){
                    Notification.showToastMsg ("请输入您提现的金额！");
                    break;
                }
                // The amount is parsed as a float; 3 or more shows the loading dialog and submits
                // the account, name and raw amount text, while less shows a toast and nothing is
                // sent.
                if (Float.parseFloat (et_money.getText ().toString())>=3){
                    onLoading ();
                    presenter.onCashWithdrawal (String.valueOf (et_zfb_account.getText ()),
                            String.valueOf (et_name.getText ()),String.valueOf (et_money.getText ()));
                }else{
                    Notification.showToastMsg ("您提现的金额不足3元！");
                    break;
                }
                break;
        }
    }

    // 小数点后面只能输入两位数，否则自动删除
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().contains(".")) {
                // Counts the digits after the dot: "1.234" has 5 - 1 - 1 = 3, so it is cut to
                // indexOf + 3, giving "1.23", and the cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    et_money.setText(s.toString().subSequence(0,s.toString().indexOf(".") + 3));
                    et_money.setSelection(et_money.getText().toString().trim().length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot, so the later parse sees a
            // number.
            if (s.toString().trim().substring(0).equals(".")) {
                et_money.setText("0"+s);
                et_money.setSelection(2);
            }
            // Once a dot is present the decimal flag is dropped so a second dot cannot be typed;
            // the flag returns when the dot is deleted.
            if (s.toString().contains(".")){
                et_money.setInputType (InputType.TYPE_CLASS_NUMBER );
            }
            if (!s.toString().contains(".")){
                et_money.setInputType (InputType.TYPE_NUMBER_FLAG_DECIMAL |InputType.TYPE_CLASS_NUMBER );
            }

            if (!TextUtils.isEmpty (et_money.getText ().toString())){
                float getMoney = Float.parseFloat (et_money.getText ().toString());
                float toServiceCharge;
                // An amount above the balance is replaced by the balance text, and the fee is then
                // computed on the balance.
                if (getMoney>balance){
                    et_money.setText (moneyOne);
                    toServiceCharge=balance;
                }else {
                    toServiceCharge=getMoney;
                }

                // Same fee rule as the "all" link: at 1%, 5.50 gives 5 × 0.01 = 0.05, plus 0.01
                // for the fraction, shown as 0.06.
                int thereforeMoney=(int)toServiceCharge;

                float serviceCharge = thereforeMoney*serviceChargeRate;
                String showServiceCharge;
                if (((int)toServiceCharge)<toServiceCharge){
                    showServiceCharge=String.valueOf(Math.round((serviceCharge+serviceChargeRate)*100)/100f);
                }else {
                    showServiceCharge=String.valueOf(Math.round(serviceCharge*100)/100f);
                }
                tv_service_charge.setText("手续费"+showServiceCharge+"元");
            }else {
                // With an empty field the fee shows as zero instead of parsing empty text.
                tv_service_charge.setText("手续费0.00元");
            }
        }
    };

    //以下为传值等其他方法
    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls,bundle);
    }

    @Override
    public void onCashWithdrawal() {
        Notification.showToastMsg ("操作成功！");
        EventBus.getDefault().post("1");
        finish ();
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
