/*
 * Runs the payment-screen requests for an attached view and routes every response to the view
 * method of the same name. Each method exits at once if no view is attached. Otherwise it
 * subscribes with I/O-then-main scheduling, bound to the view through bindAutoDispose. orderPay,
 * kjtAppPay, orderPayByEzt and getOrderStatus hide the loading indicator on success and on the
 * no-argument error. orderDetail does neither. Only orderPayByEzt also passes a failed response
 * bean to the view, through orderReturn.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.KjtAppPayBean;
import com.obtaren.yinji.bean.OrderNoBean;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.bean.OrderPayRequest2;
import com.obtaren.yinji.bean.PayRes;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderPayAwayPresenter extends BasePresenter<OrderPayAwayContract.View> implements OrderPayAwayContract.Presenter {
    /**
     * Holds no state, so each presenter owning its own model is enough.
     */
    private OrderPayAwayContract.Model model = new OrderPayAwayModel();

    @Override
    public void orderDetail(String timestamp, String signature,String java) {
        // With no view attached the request is dropped and the view is not told.
        if (!isViewAttached())
            return;
        model.orderDetail( timestamp,signature, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderNoBean>>() {
                    // Only success is overridden here, so errors get the ApiSubscriber defaults
                    // and the loading indicator is left alone; a caller that shows one must hide
                    // it.
                    @Override
                    protected void onNextImpl(BaseBean<OrderNoBean> listBaseBean) {
                        mView.orderDetail(listBaseBean);
                    }

                });
    }

    @Override
    public void orderPay(String timestamp, String signature, OrderPayRequest orderPayRequest, String java) {
        if (!isViewAttached())
            return;
        model.orderPay( timestamp,signature, orderPayRequest, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<PayRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<PayRes> listBaseBean) {
                        mView.hideLoading();
                        mView.orderPay(listBaseBean);
                    }
                    @Override
                    protected void onError() {
                        // Base handling runs before the indicator is hidden.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void kjtAppPay(String timestamp, String signature, OrderPayRequest2 orderPayRequest, String java) {
        if (!isViewAttached())
            return;
        model.kjtAppPay( timestamp,signature, orderPayRequest, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<KjtAppPayBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<KjtAppPayBean> listBaseBean) {
                        mView.hideLoading();
                        mView.kjtAppPay(listBaseBean);
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void orderPayByEzt(String timestamp, String signature, OrderPayRequest orderPayRequest, String java) {
        if (!isViewAttached())
            return;
        model.orderPayByEzt( timestamp,signature, orderPayRequest, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<AlipayBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<AlipayBean> listBaseBean) {
                        mView.hideLoading();
                        mView.orderPayByEzt(listBaseBean);
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                    // This overload takes the response bean. After the base handling it forwards
                    // that bean to orderReturn, so the view can act on a failed payment response.
                    // It does not hide the indicator itself.
                    @Override
                    protected void onError(BaseBean<AlipayBean> listBaseBean) {
                        super.onError(listBaseBean);
                        mView.orderReturn(listBaseBean);
                    }
                });
    }

    @Override
    public void getOrderStatus(String timestamp, String signature, String java) {
        if (!isViewAttached())
            return;
        model.getOrderStatus(timestamp, signature, java)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<PayOrderStatusBean>>() {
                    // Success hides the indicator and passes the status bean on. No bean-taking
                    // error override exists here, so a failed status response gets only the base
                    // handling.
                    @Override
                    protected void onNextImpl(BaseBean<PayOrderStatusBean> listBaseBean) {
                        mView.hideLoading();
                        mView.getOrderStatus(listBaseBean);
                    }
                @Override
                protected void onError() {
                    super.onError();
                    mView.hideLoading();
                }
            });
    }
}
