/*
 * Owns a SetNewPwsModel and bridges it to the attached view. Each method requests the matching
 * Observable and applies RxScheduler's transformer. It ties the subscription to the view's
 * lifetime through AutoDispose and forwards each successful response to the view callback of the
 * same purpose.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class SetNewPwsPrestener extends BasePresenter<SetNewPwsContract.View> implements SetNewPwsContract.Presenter {

    private SetNewPwsContract.Model model;

    public SetNewPwsPrestener() {
        model = new SetNewPwsModel();
    }

    /**
     * 设置登录密码
     */
    @Override
    public void setNewPws(String sign, String t, UserPwdVo userPwdVo, String vs) {

        // Returns before touching mView, which both the auto-dispose binding and the result
        // callback use.
        if (!isViewAttached())
            return;
        model.setNewPws(sign,t,userPwdVo,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {

                        // The activity's handler shows a success toast and finishes.
                        mView.setNewPws(baseBean);
                    }
                });
    }

    /**
     * 设置支付密码
     */
    @Override
    public void setPayPWs(String sign, String t, UserPwdVo userPwdVo, String vs) {

        if (!isViewAttached())
            return;
        model.setPayPWs(sign,t,userPwdVo,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {

                        // Forwards the payment-password reply to the view's setPayPws callback.
                        mView.setPayPws(baseBean);
                    }
                });


    }
}
