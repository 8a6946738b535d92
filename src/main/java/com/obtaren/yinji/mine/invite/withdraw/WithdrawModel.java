/*
 * Forwards each withdrawal call to a Retrofit service obtained from RetrofitClient. Every argument
 * is passed unchanged, and the service's Observable is returned without subscribing.
 */
package com.obtaren.yinji.mine.invite.withdraw;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.RebateInfoRes;
import com.obtaren.yinji.bean.UserRebateBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class WithdrawModel implements WithdrawContract.Model {
    @Override
    public Observable<BaseBean<String>> userRebateUpdate(String sign, String t, UserRebateBean userRebateBean, String v) {
        // Account updates go through ServiceAccount, while rebate info and withdrawal go through
        // ServiceOrder.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).userRebateUpdate(sign, t, userRebateBean, v);
    }

    @Override
    public Observable<BaseBean<RebateInfoRes>> userRebateInfo(String sign, String t, String id) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).userRebateInfo(sign, t, id);
    }

    @Override
    public Observable<BaseBean<String>> rebateCash(String sign, String t, String userId, String rebateAccount, String amount, String name) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).rebateCash(sign, t, userId, rebateAccount, amount, name);
    }
}
