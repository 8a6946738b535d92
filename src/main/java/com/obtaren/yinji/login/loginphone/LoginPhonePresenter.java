/*
 * Sits between the SMS login view and LoginPhoneModel. Each request first checks that a view is
 * attached, then subscribes to the model's Observable after RxScheduler moves it to io and main
 * threads, tied to the view through bindAutoDispose. On success the response goes to the matching
 * view method and then hideLoading; on failure ApiSubscriber's own onError runs before
 * hideLoading.
 */
package com.obtaren.yinji.login.loginphone;

import android.util.Log;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class LoginPhonePresenter extends BasePresenter<LoginPhoneContract.View> implements LoginPhoneContract.Presenter {

    private LoginPhoneContract.Model model;

    /**
     * One model per presenter, shared by both requests.
     */
    public LoginPhonePresenter() {
        model = new LoginPhoneModel();
    }


    @Override
    public void getSmsCode(String sign, String t, String phone, String type) {
        if (!isViewAttached()) {
            return;
        }
        // Results arrive on the main thread, which the view's callbacks need because they change
        // widgets; bindAutoDispose ties the subscription to the view's lifecycle.
        model.getSmsCode(sign,t,phone,type).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBaseBean) {
                        // Logs the response code and message under tag "login" before passing the
                        // bean on.
                        Log.w("login","login = "+emptyBaseBean.getCode()+"  "+emptyBaseBean.getMessage());
                        mView.getSmsCode(emptyBaseBean);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                   }
                });
    }

    @Override
    public void loginSms(String sign, String t, UserPwdVo login, String v) {
        if (!isViewAttached()) {
            return;
        }
        model.loginSms(sign,t,login,v).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<LoginRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<LoginRes> loginResBaseBean) {
                        mView.loginSms(loginResBaseBean);
                        mView.hideLoading();

                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });

    }
}
