/*
 * Defines the roles for a cash withdrawal: the Presenter takes an account, the account holder's
 * name and an amount, and the Model sends them and reports through an
 * OnRequestChangeListener<String>. The View has onCashWithdrawal for the result plus onLoading and
 * onComplete, none of which take arguments.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface CashWithdrawalContract {


    interface Model extends BaseModel {

        /**
         * amount travels as a String, as the presenter's money does.
         */
        void onCashWithdrawal(String account, String name, String amount,OnRequestChangeListener<String> listener);


    }

    interface View extends BaseView {

        void onCashWithdrawal();

        void onLoading();

        void onComplete();
    }

    interface Presenter extends BasePresenter {

        void onCashWithdrawal(String alipay_account, String alipay_name,String money);
    }

}
