/*
 * Runs the three order requests for an attached view: it builds each Observable through
 * OrderTypeModel, applies RxScheduler.Obs_io_main, ties the subscription to the view with
 * bindAutoDispose and sends results back to view methods of the same names. Each call returns at
 * once when no view is attached, because every step after that needs mView. Only the list request
 * hides the loading indicator, on both success and error.
 */
package com.obtaren.yinji.order.ordertype;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderTypeRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderTypePresenter extends BasePresenter<OrderTypeContract.View> implements OrderTypeContract.Presenter {
    /**
     * The model is created here, so each presenter has its own OrderTypeModel.
     */
    private OrderTypeContract.Model model = new OrderTypeModel();
    @Override
    public void orderListByPayStatu_V2(String token, String userId, OrderTypeRequest request, String commodityType) {
        if (!isViewAttached()){
            return;
        }
        model.orderListByPayStatu_V2(token, userId, request, commodityType)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<MapList>>() {
                    @Override
                    protected void onNextImpl(BaseBean<MapList> mapListBaseBean) {
                        // Sends the request's page number back so the view can tell a first page
                        // from a later one.
                        mView.orderListByPayStatu_V2(mapListBaseBean, request.getPageNum());
                        mView.hideLoading();
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        // Hides loading after the base error handling, so the indicator does not
                        // stay visible after a failed load.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void refundOrder(String token, String userId, String id, String reason) {
        if (!isViewAttached()){
            return;
        }
        model.refundOrder(token, userId, id, reason)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        // Passes the whole response to the view; error handling is left to
                        // ApiSubscriber's default.
                        mView.refundOrder(baseBean);
                    }
                });
    }

    @Override
    public void deleteOrder(String token, String userId, String id) {
        if (!isViewAttached()){
            return;
        }
        model.deleteOrder(token, userId, id)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        mView.deleteOrder(baseBean);
                    }
                });
    }
}
