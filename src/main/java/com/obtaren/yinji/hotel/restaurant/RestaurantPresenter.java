/*
 * Bridges a restaurant screen's view and its model. Each request method first checks that a view
 * is attached, then takes the model's Observable and runs it through RxScheduler.Obs_io_main. It
 * ties the stream to the view's auto-dispose scope and hands the parsed BaseBean to the view
 * callback of the same name. The model is built once in the constructor and shared by all three
 * requests, so calls made before attachView reach no view and send no request.
 */
package com.obtaren.yinji.hotel.restaurant;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class RestaurantPresenter extends BasePresenter<RestaurantContract.View> implements RestaurantContract.Presenter {

    private RestaurantContract.Model model;

    public RestaurantPresenter() {
        this.model = new RestaurantModel();
    }

    @Override
    public void selectDepartmentDetail(String sign, String t, String hotelId, String type,String typeId) {
        // Returns before building the request when no view is attached, since mView is read both
        // in the chain and in the callback.
        if (!isViewAttached()) return;
        model.selectDepartmentDetail(sign,t,hotelId,type,typeId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelTypeRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelTypeRes>> response) {
                        mView.selectDepartmentDetail(response);
                    }
                });
    }

    @Override
    public void getBanner(String sign, String time, String hotelId, String type,String typeId) {
        if (!isViewAttached()) return;
        model.getBanner(sign,time,hotelId,type,typeId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<BannerRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<BannerRes>> response) {
                        mView.getBanner(response);
                    }
                });
    }

    @Override
    public void establishRelation(String sign, String time, UserRelation ur, String va) {
        if (!isViewAttached()) return;
        // Only this request shows a loading state, so both the success path and the error path
        // must call hideLoading or the indicator stays up.
        mView.showLoading();
        model.establishRelation(sign,time,ur,va)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> response) {
                        mView.establishRelation(response);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onError() {
                        // Keeps ApiSubscriber's own error handling before the loading state is
                        // cleared.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

}
