/*
 * Runs the recharge request for an attached view. It gets the Observable from its own
 * RechageYxkModel, applies the RxScheduler transformer, ties the subscription to the view's
 * AutoDispose converter and hands each response to the view's recharge callback.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.PayYxkRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class RechageYxkPresenter extends BasePresenter<RechargeYxkContract.View> implements RechargeYxkContract.Presenter {

    private RechargeYxkContract.Model model;


    public RechageYxkPresenter() {
        model = new RechageYxkModel();
    }

    @Override
    public void recharge(String sign, String t, PayYxkRequest request,String vs) {
        // Without an attached view, mView could neither supply the dispose converter nor receive
        // the result, so the call is dropped.
        if (!isViewAttached()) {
            return;
        }
        model.recharge(sign,t,request,vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {

                        mView.recharge(baseBean);
                    }
                });

    }
}
