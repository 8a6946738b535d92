/*
 * Declares the three withdrawal operations (updating the payout account, loading rebate info and
 * requesting a cash withdrawal) at each layer. Presenter takes the signed arguments, Model returns
 * the same calls as Observables, and View receives the BaseBean results under matching names.
 */
package com.obtaren.yinji.mine.invite.withdraw;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.RebateInfoRes;
import com.obtaren.yinji.bean.UserRebateBean;

import io.reactivex.Observable;

public interface WithdrawContract {
    interface Presenter {
        /**
         * Parameter t is the timestamp the sign was built from.
         */
        void userRebateUpdate(String sign, String t, UserRebateBean userRebateBean, String v);

        void userRebateInfo(String sign, String t, String id);

        void rebateCash(String sign, String t, String userId, String rebateAccount, String amount, String name);
    }

    interface View extends BaseView {
        void userRebateUpdate(BaseBean<String> data);

        void userRebateInfo(BaseBean<RebateInfoRes> data);

        void rebateCash(BaseBean<String> data);
    }

    interface Model {
        Observable<BaseBean<String>> userRebateUpdate(String sign, String t, UserRebateBean userRebateBean, String v);

        Observable<BaseBean<RebateInfoRes>> userRebateInfo(String sign, String t, String id);

        Observable<BaseBean<String>> rebateCash(String sign, String t, String userId, String rebateAccount, String amount, String name);
    }
}
