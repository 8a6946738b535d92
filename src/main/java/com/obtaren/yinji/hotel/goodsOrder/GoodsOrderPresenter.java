/*
 * Runs the order and pay-status requests from GoodsOrderModel and passes each response to the
 * attached view. Both methods follow one pattern. They return at once when no view is attached,
 * schedule the observable through RxScheduler and tie the subscription to the view with its
 * auto-dispose binding. On success they hide loading and forward the body; on error they let
 * ApiSubscriber handle it first and then hide loading.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.OrderStatusRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderContract.View> implements GoodsOrderContract.Presenter {
    /**
     * One model per presenter, created with it.
     */
    private GoodsOrderContract.Model model = new GoodsOrderModel();

    @Override
    public void preOrder(String token, String userId, OrderRequest orderRequest, String commodityTypeId) {
        // Calls made before attachView are dropped with no callback to the view.
        if (!isViewAttached()) {
            return;
        }
        model.preOrder(token, userId, orderRequest, commodityTypeId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderBean> orderBeanBaseBean) {
                        mView.hideLoading();
                        mView.preOrder(orderBeanBaseBean);
                    }


                    @Override
                    protected void onError() {
                        // Base error handling runs first; loading is hidden even on failure so no
                        // spinner is left showing.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void queryOrderStatus(String token, String userId, OrderStatusRequest orderStatusRequest, String commodityTypeId) {
        if (!isViewAttached()) {
            return;
        }
        model.queryOrderStatus(token, userId, orderStatusRequest, commodityTypeId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<PayOrderStatusBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<PayOrderStatusBean> payOrderSBaseBean) {
                        mView.hideLoading();
                        mView.queryOrderStatus(payOrderSBaseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

}
