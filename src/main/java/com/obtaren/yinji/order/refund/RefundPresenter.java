/*
 * Runs the refund screen's two requests and hands each reply back to the attached view. Each
 * method checks that a view is attached, builds the request through RefundModel, passes it through
 * RxScheduler.Obs_io_main and the view's bindAutoDispose, and subscribes with an ApiSubscriber
 * that forwards only the onNextImpl value. attachView must therefore be called before either
 * request.
 */
package com.obtaren.yinji.order.refund;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class RefundPresenter extends BasePresenter<RefundContract.View> implements RefundContract.Presenter {


    /**
     * A single model created with the presenter and shared by both request methods.
     */
    private RefundContract.Model model = new RefundModel();

    @Override public void refundOrder(String sign, String timestamp, String orderNo, String reason) {
        // Without an attached view there is nowhere to deliver the reply, so the request is not
        // even started.
        if (!isViewAttached()) {
            return;
        }
        // bindAutoDispose ties the subscription to the view, and since only onNextImpl is
        // overridden, any other outcome is handled by ApiSubscriber.
        model.refundOrder(sign, timestamp, orderNo,reason)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {

                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> bean) {
                        // The reply is handed to the view unchanged; the view decides what to show
                        // and whether to close.
                        mView.refundOrder(bean);
                    }
                });
    }

    @Override public void getOrderHotel(String sign, String timestamp, String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        // Same chain as the refund request: the model's Observable passes through Obs_io_main and
        // the view's bindAutoDispose before subscribing.
        model.getOrderHotel(sign, timestamp, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderCommentHotelBean>>() {

                    @Override
                    protected void onNextImpl(BaseBean<OrderCommentHotelBean> bean) {
                        // The view receives the whole reply and reads its data itself.
                        mView.getOrderHotel(bean);
                    }
                });
    }
}
