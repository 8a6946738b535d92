/*
 * Carries out the two order-type requests for an attached view. Each method asks the model for an
 * Observable, passes it through RxScheduler.Obs_io_main and the view's bindAutoDispose, and hands
 * the received BaseBean to the matching View method. The model is created in the constructor and
 * shared by both methods.
 */
package com.obtaren.yinji.hotel.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.CommodityInfoInit;
import com.obtaren.yinji.bean.CommodityInfoInitRequest;
import com.obtaren.yinji.bean.CommodityOrderRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class OrderTypeInitPresenter extends BasePresenter<OrderTypeInitContract.View> implements
        OrderTypeInitContract.Presenter {

    private OrderTypeInitContract.Model model;

    public OrderTypeInitPresenter() {
        model = new OrderTypeInitModel();
    }

    @Override
    public void commodityInfoInit(String sign, String time, CommodityInfoInitRequest request, String permission) {
        // With no view attached the call returns at once, so no request is made and nothing is
        // reported.
        if (!isViewAttached()) {
            return;
        }
        model.commodityInfoInit(sign, time, request, permission)
                .compose(RxScheduler.Obs_io_main())
                .as(((OrderTypeInitContract.View)mView).bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<CommodityInfoInit>>() {
                    @Override
                    protected void onNextImpl(BaseBean<CommodityInfoInit> res) {
                        // Only onNextImpl is overridden here, so only emitted results reach the
                        // view; anything else is left to ApiSubscriber.
                        mView.commodityInfoInit(res);
                    }
                });
    }

    @Override
    public void saveCommodityOrder(String sign, String time, CommodityOrderRequest request, String permission) {
        if (!isViewAttached()) {
            return;
        }
        model.saveCommodityOrder(sign, time, request, permission)
                .compose(RxScheduler.Obs_io_main())
                .as(((OrderTypeInitContract.View)mView).bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> res) {
                        mView.saveCommodityOrder(res);
                    }
                });
    }
}
