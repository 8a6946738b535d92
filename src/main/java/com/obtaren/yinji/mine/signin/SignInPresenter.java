/*
 * Starts the two sign-in screen requests and hands successful responses to the attached view. Each
 * method returns at once when no view is attached. Otherwise it takes the model's Observable,
 * applies RxScheduler.Obs_io_main(), converts it through the view's bindAutoDispose and subscribes
 * with an ApiSubscriber whose onNextImpl forwards the data to the matching view method.
 */
package com.obtaren.yinji.mine.signin;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.SignRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

    private SignInContract.Model model;

    public SignInPresenter() {
        // Created in the constructor, so it already exists when attachView is called and the first
        // request runs.
        model = new SignInModel();
    }

    @Override
    public void signIn(String pwd, String time, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Only onNextImpl is overridden here, so the view hears about this request only through
        // signIn with the parsed response.
        model.signIn(pwd, time, userId).compose(RxScheduler.Obs_io_main())
                .as(((SignInContract.View) mView).bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<SignRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<SignRes> signResBaseBean) {
                        mView.signIn(signResBaseBean);
                    }
                });
    }

    @Override
    public void getBanner(String sign, String time, String type) {
        if (!isViewAttached()) {
            return;
        }
        // Same pipeline as signIn; the banner type string is passed through to the model
        // unchanged.
        model.getBanner(sign, time, type).compose(RxScheduler.Obs_io_main())
                .as(((SignInContract.View) mView).bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<BannerRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<BannerRes>> bannerRes) {
                        mView.getBanner(bannerRes);
                    }
                });
    }
}
