/*
 * Runs one order-list fetch per call: it asks the model for the page, ties the subscription to the
 * view's lifecycle, and reports the result back to the attached view. On success the view gets the
 * response and the page number taken from the request. On failure the view's loading state is
 * cleared and its onError is called.
 */
package com.obtaren.yinji.hotel.orderlist;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderListInfoPresenter extends BasePresenter<OrderListContract.View>implements OrderListContract.Presenter{
    private OrderListContract.Model model =new OrderListModel();
    @Override
    public void getMyCommodityOrderList(String sign, String dateTime, GetOrderListRequest request,String version) {
        // Without an attached view there is nothing to report to, so no request is made.
        if (!isViewAttached()){
            return;
        }
        // The as(...) converter from the view disposes the subscription at the view's ON_DESTROY,
        // so no callback reaches a destroyed fragment.
        model.getMyCommodityOrderList(sign,dateTime, request, version).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<OrderLIstBean>>() {
            @Override
            protected void onNextImpl(BaseBean<OrderLIstBean> orderListResBaseBean) {
                mView.hideLoading();
                // The page comes from the request, not the response, so the fragment can drop
                // answers for a page it no longer expects.
                mView.getMyCommodityOrderList(orderListResBaseBean, request.getPage());

            }

            @Override
            protected void onError() {
                super.onError();
                // The error reaches the view as null; the view sees only that the request failed.
                mView.hideLoading();
                mView.onError(null);
            }
        });
    }
}
