/*
 * Turns the two balance-screen calls into Retrofit Observables from the shared RetrofitClient's
 * ServiceAccount service, passing each argument through unchanged.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.bean.RayYxkOrderRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class YxkModel implements YxkContract.Model {
    @Override
    public Observable<BaseBean<String>> getYxkBalance(String sign, String t, String userId) {
        // The balance query sends sign, t and user id to getBalance, with no vs argument, unlike
        // the order call.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getBalance(sign, t, userId);
    }

    @Override
    public Observable<BaseBean<PayYxkRes>> yxkChargeInint(String sign, String t, RayYxkOrderRequest request, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).prePayment(sign, t, request, vs);
    }


}
