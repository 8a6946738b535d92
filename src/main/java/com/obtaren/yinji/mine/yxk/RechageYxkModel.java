/*
 * Turns a recharge call into a Retrofit Observable by asking the shared RetrofitClient for a
 * ServiceAccount service, then passes sign, timestamp, request body and vs straight through
 * unchanged.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.PayYxkRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class RechageYxkModel implements RechargeYxkContract.Model {
    @Override
    public Observable<BaseBean<EmptyBean>> recharge(String sign, String t, PayYxkRequest request,String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).recharge(sign, t, request,vs);
    }

}
