/*
 * Runs each order request through the model and hands the response to the attached view. Every
 * method takes the same path: it returns at once if no view is attached, then builds the model's
 * Observable and composes it with RxScheduler.Obs_io_main(). It then converts the stream through
 * the view's bindAutoDispose and subscribes with an ApiSubscriber whose onNextImpl passes the
 * response to the View method of the same name. Only the success path is handled here; errors are
 * left to ApiSubscriber, and responses go to the view without inspection.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddPayRequest;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderTypeDetailPresenter extends BasePresenter<OrderTypeDetailContract.View> implements OrderTypeDetailContract.Presenter {

    /**
     * Created inline and never replaced within this class, so each presenter owns its own model.
     */
    private OrderTypeDetailContract.Model model = new OrderTypeDetailModel();

    @Override
    public void getOrderInfoDetail(String token, String orderId, String orderType) {
        // Without an attached view the call is dropped silently: no request is made and no
        // callback follows.
        if (!isViewAttached()) {
            return;
        }
        // mView is read here only after the attachment check, since bindAutoDispose must come from
        // the live view.
        model.getOrderInfoDetail(token, orderId, orderType).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderInfoDetailRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderInfoDetailRes> res) {
                        mView.getOrderInfoDetail(res);
                    }
                });
    }

    @Override
    public void addCommodityOrder(String token, String orderId, AddPayRequest request, String remark) {
        if (!isViewAttached()) {
            return;
        }
        // Same path as getOrderInfoDetail; the request and remark are passed through untouched.
        model.addCommodityOrder(token, orderId, request, remark).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> res) {
                        mView.addCommodityOrder(res);
                    }
                });
    }

    @Override
    public void refundOrder(String token, String orderId, String commoditys, String cancelBillReason) {
        if (!isViewAttached()) {
            return;
        }
        // Same path again; commoditys and cancelBillReason go to the model exactly as given.
        model.refundOrder(token, orderId, commoditys, cancelBillReason).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> res) {
                        mView.refundOrder(res);
                    }
                });
    }
}
