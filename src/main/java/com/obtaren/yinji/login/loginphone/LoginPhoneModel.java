/*
 * Supplies the SMS login network calls by getting a ServiceAccount from the RetrofitClient
 * singleton and returning its Observable unchanged. Arguments pass straight through and nothing
 * here subscribes, so the presenter chooses the threads and when each request starts.
 */
package com.obtaren.yinji.login.loginphone;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class LoginPhoneModel implements LoginPhoneContract.Model {



    @Override
    public Observable<BaseBean<EmptyBean>> getSmsCode(String sign, String t, String phone, String type) {

        return RetrofitClient.getInstance().createService(ServiceAccount.class).getSmsCode(sign,t,phone,type);
    }

    @Override
    public Observable<BaseBean<LoginRes>> loginSms(String sign, String t, UserPwdVo login, String v) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).loginSms(sign,t,login,v);
    }
}
