/*
 * Runs the three order operations for an attached view. Each method checks the view, takes the
 * Observable from OrderListModel, applies the RxScheduler transformer and the view's auto-dispose
 * binding, and subscribes. It uses an ApiSubscriber that passes the response bean to the matching
 * View callback. Only the list request hides the loading indicator and reports errors to the view.
 */
package com.obtaren.yinji.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderListRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {
    private OrderListContract.Model model = new OrderListModel();


    @Override
    public void orderListByPayStatu(String aesString, String userId, OrderListRequest request, String rqUrl) {
        // With no view attached, the method returns before any request is made, because the
        // callbacks would otherwise call into a missing mView.
        if (!isViewAttached())
            return;

        model.orderListByPayStatu(aesString,userId,request,rqUrl)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<MapList>>() {

                    @Override
                    protected void onNextImpl(BaseBean<MapList> bean) {
                        mView.hideLoading();
                        // The pageNum from the original request goes back with the result, so the
                        // view knows which page this response belongs to.
                        mView.orderListByPayStatu(bean, request.getPageNum());
                    }

                    // super.onError runs ApiSubscriber's shared error handling first. The view's
                    // onError then hides the loading indicator and marks a load-more as failed.
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void refundOrder(String aesString, String userId, String orderId, String rqUrl) {
        if (!isViewAttached())
            return;

        model.refundOrder(aesString,userId,orderId,rqUrl)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {

                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> bean) {
                        // Refund and delete do not override onError. A failure there gets only
                        // ApiSubscriber's default handling, with no view callback and no
                        // hideLoading call.
                        mView.refundOrder(bean);
                    }

                });
    }

    @Override
    public void deleteOrder(String aesString, String userId, String rqUrl) {
        if (!isViewAttached())
            return;

        model.deleteOrder(aesString,userId,rqUrl)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {

                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> bean) {
                        mView.deleteOrder(bean);
                    }
                });
    }
}
