/*
 * Runs the two server calls for the payment screen. Each method gets an Observable from
 * OrderPayAwayTypeModel, switches schedulers with RxScheduler.Obs_io_main, scopes it through the
 * view's bindAutoDispose and passes the response to the matching View method. Only the pay call
 * also hides the loading dialog.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderPayAwayTypePresenter extends BasePresenter<OrderPayAwayTypeContract.View> implements OrderPayAwayTypeContract.Presenter{
    private OrderPayAwayTypeContract.Model  model;

    public OrderPayAwayTypePresenter() {
        this.model = new OrderPayAwayTypeModel();
    }

    @Override
    public void getOrderInfoDetail(String sign, String time, String orderNo) {
        // With no attached view, nothing is requested and no callback ever comes.
        if (!isViewAttached()) {
            return;
        }
        model.getOrderInfoDetail(sign,time,orderNo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderInfoDetailRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderInfoDetailRes> paddingPayOrderListResBaseBean) {
                        // Only success is handled here; on failure getOrderInfoDetail is never
                        // called, so no price or countdown appears.
                        mView.getOrderInfoDetail(paddingPayOrderListResBaseBean);
                    }
                });
    }

    @Override
    public void orderPayByEzt(String sign, String time, OrderPayRequest orderPayRequest, String commodityOrderFlag) {
        if (!isViewAttached()) {
            return;
        }
        model.orderPayByEzt(sign, time, orderPayRequest, commodityOrderFlag)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<AlipayBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<AlipayBean> alipayBeanBaseBean) {
                        mView.orderPayByEzt(alipayBeanBaseBean);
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
