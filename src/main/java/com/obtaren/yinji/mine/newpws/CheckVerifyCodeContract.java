/*
 * Declares the SMS-code flow in three roles. The model returns Observables for sending a code and
 * for checking one. The presenter takes the same arguments and starts each request. The view gets
 * one callback per successful request. Both responses carry an EmptyBean, so the view acts on
 * success alone and reads no data.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface CheckVerifyCodeContract {

    interface View extends BaseView {
        void getSmsCode(BaseBean<EmptyBean> emptyBeanBaseBean);

        void checkSms(BaseBean<EmptyBean> emptyBeanBaseBean);
    }

    interface Presenter {
        void getSmsCode(String sign, String t, String phone, String type);

        void checkSms(String sign, String t, UserPwdVo userPwdVo, String vs);
    }

    interface Model {
        Observable<BaseBean<EmptyBean>> getSmsCode(String sign, String t, String phone, String type);

        Observable<BaseBean<EmptyBean>> checkSms(String sign, String t, UserPwdVo userPwdVo, String vs);
    }
}
