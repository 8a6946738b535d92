/*
 * Runs the SMS send and check requests for the verification view. Each method returns at once when
 * no view is attached. Otherwise it subscribes to the model's Observable through the RxScheduler
 * transformer and ties it to the view with bindAutoDispose. It calls the matching view method only
 * when a value arrives.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class CheckVerifyCodePresenter extends BasePresenter<CheckVerifyCodeContract.View> implements CheckVerifyCodeContract.Presenter {
    private CheckVerifyCodeContract.Model model = new CheckVerifyCodeMode();

    @Override
    public void getSmsCode(String sign, String t, String phone, String type) {
        // This guard is needed because mView is used for bindAutoDispose right after it.
        if (!isViewAttached()) {
            return;
        }

        // Only onNextImpl is overridden. Failures go to ApiSubscriber's own handling, and the
        // view's countdown does not start.
        model.getSmsCode(sign, t, phone, type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBeanBaseBean) {
                        mView.getSmsCode(emptyBeanBaseBean);
                    }
                });

    }

    @Override
    public void checkSms(String sign, String t, UserPwdVo userPwdVo, String vs) {
        if (!isViewAttached()) {
            return;
        }

        // A successful check makes the view open the new-password screen. On failure nothing is
        // passed to the view here.
        model.checkSms(sign, t, userPwdVo, vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBeanBaseBean) {
                        mView.checkSms(emptyBeanBaseBean);
                    }
                });

    }
}
