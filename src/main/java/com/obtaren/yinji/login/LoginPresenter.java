/*
 * Carries each login request from the view to LoginModel and the result back. A request is dropped
 * when no view is attached; otherwise it is scheduled through RxScheduler.Obs_io_main, tied to the
 * view by bindAutoDispose and subscribed with an ApiSubscriber. On success the matching view
 * callback runs, then hideLoading; on error the base handling runs, then hideLoading, so the
 * dialog closes either way. The URL request alone never calls hideLoading.
 */
package com.obtaren.yinji.login;

import android.util.Log;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created in the constructor, so each presenter has its own LoginModel.
     */
    private LoginContract.Model model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void getSmsCode(String token, String timestamp, String phone, String type) {
        // Every method repeats this check: with no attached view, mView could not receive the
        // result, so no request is made.
        if(!isViewAttached()){
            return;
        }
        // Scheduling is applied first; then as(mView.bindAutoDispose()) ties the subscription to
        // the view.
        model.getSmsCode(token,timestamp,phone,type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> bean) {
                        // Logs the server's code and message before the view opens
                        // LoginPhoneActivity.
                        Log.w("login","login = " + bean.getCode() + "  " + bean.getMessage());
                        // The view callback runs before hideLoading, so the next activity starts
                        // while the dialog is still showing.
                        mView.getSmsCode(bean);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onError() {
                        // The base error handling runs first, then the dialog is dismissed.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginSms(String token, String timestamp, UserPwdVo data,String version) {
        if(!isViewAttached()){
            return;
        }
        model.loginSms(token,timestamp,data,version)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<LoginRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<LoginRes> bean) {
                        mView.loginSms(bean);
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
    public void loginPws(String token, String timestamp, UserPwdVo data, String version) {
        if(!isViewAttached()){
            return;
        }
        model.loginPws(token,timestamp,data,version)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<LoginRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<LoginRes> bean) {
                        // Password login reuses the view's loginSms callback, because both return
                        // BaseBean<LoginRes> and the session is stored the same way.
                        mView.loginSms(bean);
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
    public void getH5Url(String token, String timestamp) {
        if(!isViewAttached()){
            return;
        }
        model.getH5Url(token,timestamp)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<UrlRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<UrlRes> bean) {
                        // No hideLoading and no onError override here, since initView sends this
                        // request without showing the dialog.
                        mView.getH5Url(bean);
                    }
                });
    }
}
