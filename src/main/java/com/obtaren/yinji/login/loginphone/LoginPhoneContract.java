/*
 * Declares the three roles of SMS login: the Presenter takes a precomputed signature and
 * timestamp, the Model turns the same arguments into Observables of the server response, and the
 * View receives the result of a sent code or a finished login.
 */
package com.obtaren.yinji.login.loginphone;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface LoginPhoneContract {
    interface Presenter {
        void getSmsCode(String sign, String t, String phone,String type);
        void loginSms(String sign,String t,UserPwdVo login,String v);

    }
    interface Model {

        Observable<BaseBean<EmptyBean>> getSmsCode( String sign, String t, String phone,String type);
        Observable<BaseBean<LoginRes>>loginSms( String sign,String t,UserPwdVo login,String v);
    }

    interface View extends BaseView {
        void loginSms(BaseBean<LoginRes> bean);
        void getSmsCode(BaseBean<EmptyBean> bean);


    }

}
