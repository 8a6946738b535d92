/*
 * Runs the two SMS requests from FindPwsCodeModel and hands each response to the attached view.
 * Both methods share the same chain: RxScheduler.Obs_io_main(), disposal bound to the view, and an
 * ApiSubscriber that overrides only onNextImpl.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class FindPwsCodePresenter extends BasePresenter<FindPwsCodeContract.View> implements FindPwsCodeContract.Presenter {
    /**
     * One model per presenter; the model holds no state of its own.
     */
    private FindPwsCodeContract.Model model = new FindPwsCodeModel();

    @Override
    public void checkSms(String sign, String time, UserPwdVo userPwdVo, String vs) {
        // With no attached view the request is skipped entirely rather than sent and ignored.
        if (!isViewAttached()) {
            return;
        }
        model.checkSms(sign, time, userPwdVo, vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    // Errors are not overridden here, so they go to ApiSubscriber's own handling.
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBeanBaseBean) {
                        mView.checkSms(emptyBeanBaseBean);
                    }
                });
    }

    @Override
    public void getSmsCode(String sign, String time, String phone, String type) {
        if (!isViewAttached()) {
            return;
        }
        model.getSmsCode(sign, time, phone, type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBeanBaseBean) {
                        mView.getSmsCode(emptyBeanBaseBean);
                    }
                });

    }
}
