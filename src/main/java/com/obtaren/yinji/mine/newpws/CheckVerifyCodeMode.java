/*
 * Maps the two SMS calls onto the ServiceAccount Retrofit service, passing every argument through
 * unchanged.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class CheckVerifyCodeMode implements CheckVerifyCodeContract.Model {
    @Override
    public Observable<BaseBean<EmptyBean>> getSmsCode(String sign, String t, String phone, String type) {
        // A service is created from the shared RetrofitClient on each call. The returned
        // Observable sends nothing until it is subscribed.
        return RetrofitClient.getInstance().createService(ServiceAccount.class)
                .getSmsCode(sign, t, phone, type);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> checkSms(String sign, String t, UserPwdVo userPwdVo, String vs) {
        // The check call sends the sign, the time, the UserPwdVo holding phone, code and type, and
        // vs as separate arguments.
        return RetrofitClient.getInstance().createService(ServiceAccount.class)
                .checkSms(sign, t, userPwdVo, vs);
    }
}
