/*
 * Groups the model, view and presenter roles of the SMS-code screen: the model returns request
 * Observables, the presenter takes the same arguments, and the view receives each response body.
 * Both requests carry sign and time; only checkSms also takes vs.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface FindPwsCodeContract {
    interface Model {
        Observable<BaseBean<EmptyBean>> checkSms(String sign, String time, UserPwdVo bean, String vs);

        Observable<BaseBean<EmptyBean>> getSmsCode(String sign, String time, String phone, String type);
    }

    interface View extends BaseView {
        void getSmsCode(BaseBean<EmptyBean> bean);

        void checkSms(BaseBean<EmptyBean> bean);

    }

    interface Presenter {
        void checkSms(String sign, String time, UserPwdVo bean, String vs);

        void getSmsCode(String sign, String time, String phone, String type);
    }
}
