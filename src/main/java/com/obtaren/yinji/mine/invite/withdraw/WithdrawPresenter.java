/*
 * Runs each withdrawal request through the model and hands the response to the attached view.
 * Every method follows the same path: it skips when no view is attached, applies
 * RxScheduler.Obs_io_main(), binds the stream with mView.bindAutoDispose(), then passes the
 * onNextImpl data to the matching View method.
 */
package com.obtaren.yinji.mine.invite.withdraw;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.RebateInfoRes;
import com.obtaren.yinji.bean.UserRebateBean;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {
    /**
     * One model per presenter, created together with it.
     */
    private WithdrawContract.Model model = new WithdrawModel();

    @Override
    public void userRebateUpdate(String sign, String t, UserRebateBean userRebateBean, String v) {
        // Without an attached view nothing is sent, and the caller gets no callback.
        if (!isViewAttached()) return;
        model.userRebateUpdate(sign, t, userRebateBean, v).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> data) {
                        mView.userRebateUpdate(data);
                    }
                });
    }

    @Override
    public void userRebateInfo(String sign, String t, String id) {
        if (!isViewAttached()) return;
        model.userRebateInfo(sign, t, id).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<RebateInfoRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<RebateInfoRes> data) {
                        mView.userRebateInfo(data);
                    }
                });
    }

    @Override
    public void rebateCash(String sign, String t, String userId, String rebateAccount, String amount, String name) {
        if (!isViewAttached()) return;
        model.rebateCash(sign, t, userId, rebateAccount, amount, name).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> data) {
                        mView.rebateCash(data);
                    }
                });
    }
}
