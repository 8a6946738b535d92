/*
 * Issues the order-detail fetch and the refund request for an attached view and delivers each
 * response back to it. Both methods follow one flow: return early without a view, get an
 * Observable from the model, pass it through RxScheduler.Obs_io_main(), convert it with the view's
 * bindAutoDispose(), and subscribe with an ApiSubscriber. That subscriber's onNextImpl hands the
 * whole BaseBean to the matching view method. The view must be attached before either call, or the
 * request is skipped without notice.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Created once in the constructor, so every request from this presenter goes through the same
     * model.
     */
    private OrderDetailContract.Model model;

    public OrderDetailPresenter() {
        model = new OrderDetailModel();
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
