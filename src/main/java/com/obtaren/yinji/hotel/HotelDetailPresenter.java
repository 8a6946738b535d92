/*
 * Drives the hotel detail screen's four requests. Each method returns at once when no view is
 * attached. Otherwise it takes the model's Observable, applies RxScheduler.Obs_io_main(), ties the
 * subscription to the view through bindAutoDispose and hands the response to a view callback.
 * Detail and room requests call hideLoading on success and on error, the favourite requests leave
 * the loading state alone, and no method here calls showLoading.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class HotelDetailPresenter extends BasePresenter<HotelDetailContract.View> implements HotelDetailContract.Presenter {
    /**
     * Created once in the constructor, so every request goes through the same HotelDetailModel.
     */
    HotelDetailContract.Model model;

    public HotelDetailPresenter() {
        model = new HotelDetailModel();
    }

    @Override
    public void getHotelDetail(String version, String conn, HotelIDRequest request, String ts) {
        // Without an attached view nothing is subscribed and no callback fires.
        if (!isViewAttached()) return;
        model.getHotelDetail(version,conn,request,ts).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<HotelDetailRes>>() {
                    @Override protected void onNextImpl(BaseBean<HotelDetailRes> baseBean) {
                        // The whole BaseBean is passed on, so the view reads data and status
                        // itself; loading is hidden only after the view has handled it.
                        mView.showDetail(baseBean);
                        mView.hideLoading();
                    }
                    @Override
                    protected void onError() {
                        // super.onError() runs the shared ApiSubscriber error handling before
                        // loading is hidden.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addFav(String version, String conn, AddFavRequest request, String ts) {
        if (!isViewAttached()) return;
        model.addFav(version,conn,request,ts).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    // There is no onError override here, so a failed favourite change reaches the
                    // view through no callback in this class.
                    @Override protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        mView.showAddFrv(baseBean);
                    }
                });
    }

    @Override
    public void cancleFav(String version, String conn, AddFavRequest request, String ts) {
        if (!isViewAttached()) return;
        model.cancleFav(version,conn,request,ts).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        mView.showCancleFrv(baseBean);
                    }
                });
    }

    @Override
    public void getRoom(String version, String conn, HotelTimeSelectRequest request, String ts) {
        if (!isViewAttached()) return;
        model.getRoom(version,conn,request,ts).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelRoomRes>>>() {
                    @Override protected void onNextImpl(BaseBean<ArrayList<HotelRoomRes>> baseBean) {
                        // Unlike getHotelDetail, loading is hidden before the view gets the list,
                        // and only getData() is passed on.
                        mView.hideLoading();
                        mView.getRoom(baseBean.getData());
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
