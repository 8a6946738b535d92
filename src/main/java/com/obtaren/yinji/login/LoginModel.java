/*
 * Maps each login contract call to the matching ServiceAccount endpoint through the shared
 * RetrofitClient and passes the arguments unchanged. A request starts only when the presenter
 * subscribes to the returned Observable.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseBean<EmptyBean>> getSmsCode(String token, String timestamp, String phone, String type) {
        // A service instance is fetched from RetrofitClient on every call rather than kept in a
        // field.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getSmsCode(token,timestamp,phone,type);
    }

    @Override
    public Observable<BaseBean<LoginRes>> loginSms(String token, String timestamp, UserPwdVo data,String version) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).loginSms(token,timestamp,data,version);
    }

    @Override
    public Observable<BaseBean<LoginRes>> loginPws(String token, String timestamp, UserPwdVo data, String version) {
        // The contract's loginPws maps to the service method named loginPwd.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).loginPwd(token,timestamp,data,version);
    }

    @Override
    public Observable<BaseBean<UrlRes>> getH5Url(String token, String timestamp) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getH5Url(token,timestamp);
    }

}
