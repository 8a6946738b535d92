/*
 * Sends the order-detail and refund requests of the new-order screen and forwards each response to
 * the attached view. Each method returns early when no view is attached, gets an Observable from
 * OrderDeatilModel, routes it through RxScheduler.Obs_io_main(), converts it with the view's
 * bindAutoDispose() and subscribes with an ApiSubscriber. Only onNextImpl is overridden here, and
 * it passes the full BaseBean unchanged to the view method of the same name.
 */
package com.obtaren.yinji.order.neworder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderDeatilPresenter extends BasePresenter<OrderDeatilContract.View> implements OrderDeatilContract.Presenter {

    /**
     * Built once per presenter in the constructor and shared by both requests.
     */
    private OrderDeatilContract.Model model;

    public OrderDeatilPresenter() {
        model = new OrderDeatilModel();
    }


    @Override
    public void getOrderInfoDetail(String sign, String timestamp, String orderNo) {
        if (!isViewAttached())
            return;
        model.getOrderInfoDetail(sign, timestamp, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderInfoDetailRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderInfoDetailRes> baseBean) {
                        mView.getOrderInfoDetail(baseBean);
                    }
                });
    }

    @Override
    public void refundOrder(String sign, String timestamp, String orderNo, String refundReason) {
        if (!isViewAttached())
            return;
        model.refundOrder(sign, timestamp, orderNo, refundReason)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        mView.refundOrder(baseBean);
                    }
                });
    }
}
