/*
 * Runs the two order-initialisation requests for an attached view and delivers each result back to
 * it. Each method checks that a view is attached, then gets an observable from its own model
 * instance and switches it to I/O-then-main scheduling. It ties the subscription to the view
 * through bindAutoDispose and subscribes with an ApiSubscriber. Success hides the loading
 * indicator before passing the bean to the view, and the no-argument error path hides it as well.
 * Nothing here shows the indicator, so the caller is expected to do that.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderInitRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderInitPresenter extends BasePresenter<OrderInitContract.View> implements OrderInitContract.Presenter {
    /**
     * Each presenter creates its own model; the model holds no state, so sharing is not needed.
     */
    private OrderInitContract.Model model = new OrderInitModel();

    @Override
    public void orderInfoInit(String timestamp, String signature, OrderInitRequest orderInitRequest, String java) {
        // With no view attached the request is never sent and the view is not told.
        if (!isViewAttached())
            return;
        // Scheduling comes first so results reach mView on the main thread. The auto-dispose
        // binding means no callback runs after the view's scope ends.
        model.orderInfoInit(timestamp, signature, orderInitRequest, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderInfoInitRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderInfoInitRes> listBaseBean) {
                        // Hiding the indicator before delivery lets the view's handler show a new
                        // one, for example for a follow-up request.
                        mView.hideLoading();
                        mView.orderInfoInit(listBaseBean);
                    }
                    @Override
                    protected void onError() {
                        // The base error handling runs first; only the indicator is hidden here.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void payOrder(String timestamp, String signature, OrderInitNewRequest orderInitRequest, String java) {
        if (!isViewAttached())
            return;
        model.payOrder(timestamp, signature, orderInitRequest, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> listBaseBean) {
                        mView.hideLoading();
                        mView.payOrder(listBaseBean);
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
