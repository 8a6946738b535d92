/*
 * Runs each HomeModel request for the home screen and routes its outcome back to the attached
 * view. Every method follows the same order. First it returns early if no view is attached. It
 * then applies RxScheduler.Obs_io_main and ties the subscription to the view through
 * bindAutoDispose. Finally it subscribes with an ApiSubscriber whose onNextImpl hands the response
 * to a matching view callback. Both list loads hide the loading indicator on success and on
 * failure, while the favourite calls report failures through the view's onError.
 */
package com.obtaren.yinji.home;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.bean.HotelPageSelectRequestB;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * One model instance is created with the presenter and shared by all five requests; it keeps
     * no state of its own.
     */
    private HomeContract.Model model = new HomeModel();
    @Override
    public void getHotelList(String token, String userId, HotelPageSelectRequest hotelPageSelectRequest, String sign) {
        // Without this guard, mView would be used in the chain below while no view is attached.
        if (!isViewAttached()){
            return;
        }
        model.getHotelList(token,userId,hotelPageSelectRequest,sign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HomeHotelRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HomeHotelRes>> hotelResList) {
                        // The list reaches the view before the loading indicator is hidden, so the
                        // view updates its content while the indicator is still showing.
                        mView.getHotelList(hotelResList);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onError() {
                        // The base error handling runs first, then the view's loading state is
                        // cleared.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getBanner(String token, String userId, String sign) {
        if (!isViewAttached()){
            return;
        }
        model.getBanner(token,userId,sign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<BannerRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<BannerRes>> bannerRes) {
                        // On success, loading is shown before the banner data is handed over. In
                        // this method hideLoading is called only on failure.
                        mView.showLoading();
                        mView.getBanner(bannerRes);

                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addFav(String token, String userId, AddFavRequest addFavRequest, String sign) {
        if (!isViewAttached()){
            return;
        }
        model.addFav(token,userId,addFavRequest,sign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    // Failures tell the view's onError, which frees the heart taps; the loading
                    // state is left untouched.
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBean) {
                        mView.showAddFrv(emptyBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // The view's onError receives null, so it gets no error object and must
                        // not depend on one.
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void cancleFav(String token, String userId, AddFavRequest addFavRequest, String sign) {
        if (!isViewAttached()){
            return;
    }
        model.cancleFav(token,userId,addFavRequest,sign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBean) {
                        mView.showCancleFrv(emptyBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // Same failure order as addFav: base handling first, then the view's
                        // onError with no error object.
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void getHomePageHotelList(String token, String userId, HotelPageSelectRequestB hotelPageSelectRequestB, String sign) {
        if (!isViewAttached()){
            return;
        }
        // The whole HomeHotelResTotal response, not just a list, is passed to the view, followed
        // by hideLoading.
        model.getHomePageHotelList(token,userId,hotelPageSelectRequestB,sign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<HomeHotelResTotal>>() {
                    @Override
                    protected void onNextImpl(BaseBean<HomeHotelResTotal> hotelResList) {
                        mView.getHomePageHotelList(hotelResList);
                        mView.hideLoading();

                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }

                });
    }
}
