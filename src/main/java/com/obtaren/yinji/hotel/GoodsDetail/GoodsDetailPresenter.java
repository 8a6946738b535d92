/*
 * Runs the detail request for the attached view. It asks GoodsDetailModel for the Observable,
 * applies the project's scheduler transformer and the view's auto-dispose binding, then passes a
 * successful response to the view's selectCommodityInfoById.
 */
package com.obtaren.yinji.hotel.GoodsDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.GoodsDetailBean;
import com.obtaren.yinji.bean.HotelGoodsDetailSelectRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    private GoodsDetailContract.Model model = new GoodsDetailModel();
    @Override
    public void selectCommodityInfoById(String sign, String timeStamp, HotelGoodsDetailSelectRequest hotelGoodsDetailSelectRequest, String vs) {
        // Without an attached view nothing is requested, since both callbacks use mView.
        if (!isViewAttached()) {
            return;
        }
        model.selectCommodityInfoById(sign, timeStamp, hotelGoodsDetailSelectRequest, vs).compose(RxScheduler.Obs_io_main()).
                as(mView.bindAutoDispose()).
                subscribe(new ApiSubscriber<BaseBean<GoodsDetailBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<GoodsDetailBean> baseBean) {
                        mView.hideLoading();
                        mView.selectCommodityInfoById(baseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
