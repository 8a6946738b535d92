/*
 * Builds the account service from RetrofitClient.getInstance() on each call and returns its
 * Observable unchanged; the presenter adds scheduling and subscription.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class FindPwsCodeModel implements FindPwsCodeContract.Model {
    @Override
    public Observable<BaseBean<EmptyBean>> getSmsCode(String sign, String time, String phone, String type) {
        // Retrofit Observables are cold, so no request is sent until the presenter subscribes.
        return RetrofitClient.getInstance().createService(ServiceAccount.class)
                .getSmsCode(sign, time, phone, type);
    }


    @Override
    public Observable<BaseBean<EmptyBean>> checkSms(String sign, String time, UserPwdVo userPwdVo, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class)
                .checkSms(sign, time, userPwdVo, vs);
    }
}
