/*
 * Runs the withdrawal request for an attached view and hands each response to the view unchanged.
 */
package com.obtaren.yinji.mine.invite.detail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.WithDrawRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class MyWithdrawPresenter extends BasePresenter<MyWithdrawContract.View> implements MyWithdrawContract.Presenter {

    private MyWithdrawContract.Model model;

    public MyWithdrawPresenter() {
        this.model = new MyWithdrawModel();
    }

    @Override
    public void selWithdrawDeposit(String sign, String time, String userId) {
        // Without an attached view nothing is requested, since mView would have no one to receive
        // the result.
        if (!isViewAttached()) {
            return;
        }
        // The response is routed through RxScheduler.Obs_io_main() and tied to the view with
        // bindAutoDispose() before subscribing.
        model.selWithdrawDeposit(sign,time,userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<WithDrawRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<WithDrawRes>> returnMoneyResBaseBean) {
                        // The whole BaseBean is forwarded; the view decides what to do with empty
                        // data.
                        mView.selWithdrawDeposit(returnMoneyResBaseBean);
                    }
                });
    }
}
