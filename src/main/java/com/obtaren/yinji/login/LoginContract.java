/*
 * Declares the three roles of the login feature. The Model returns RxJava Observables for the four
 * server calls, the Presenter takes the same arguments and subscribes, and the View receives the
 * results. Each call carries a signature token together with the timestamp it was computed from.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model {
        Observable<BaseBean<EmptyBean>> getSmsCode(String token,String timestamp,String phone,String type);
        /**
         * loginSms and loginPws share the same request and response types; only the endpoint
         * differs.
         */
        Observable<BaseBean<LoginRes>> loginSms(String token,String timestamp,UserPwdVo data,String version);
        Observable<BaseBean<LoginRes>> loginPws(String token,String timestamp,UserPwdVo data,String version);
        Observable<BaseBean<UrlRes>> getH5Url(String token,String timestamp);
    }

    interface View extends BaseView {
        /**
         * There is no loginPws callback; password login results are delivered through loginSms.
         */
        void getSmsCode(BaseBean<EmptyBean> bean);
        void loginSms(BaseBean<LoginRes> bean);
        void getH5Url(BaseBean<UrlRes> bean);
    }

    interface Presenter {
        void getSmsCode(String token,String timestamp,String phone,String type);
        void loginSms(String token,String timestamp,UserPwdVo data,String version);
        void loginPws(String token,String timestamp,UserPwdVo data,String version);
        void getH5Url(String token,String timestamp);
    }
}
