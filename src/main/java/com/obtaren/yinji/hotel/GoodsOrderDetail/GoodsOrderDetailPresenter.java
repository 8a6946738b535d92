/*
 * Runs the order-detail request for an attached view. It takes the Observable from
 * GoodsOrderDetailModel, applies the project's scheduler transformer and the view's auto-dispose
 * binding, and subscribes. On success it hides loading and hands the bean to the view's
 * getCommodityOrderDetail.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class GoodsOrderDetailPresenter extends BasePresenter<GoodsOrderDetailContract.View>
        implements GoodsOrderDetailContract.Presenter{

    private GoodsOrderDetailContract.Model model = new GoodsOrderDetailModel();

    @Override
    public void getCommodityOrderDetail(String sign, String time, String orderNo, String hotelid) {
        // Without an attached view there is no mView to report to, so the request is not started
        // at all.
        if (!isViewAttached()){
            return;
        }
        model.getCommodityOrderDetail(sign,time,orderNo,hotelid).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<GoodsOrderDetailBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<GoodsOrderDetailBean> bean) {
                        // Loading is hidden before the data is delivered, so the view fills its
                        // fields after the indicator is gone.
                        mView.hideLoading();
                        mView.getCommodityOrderDetail(bean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
