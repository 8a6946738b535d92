/*
 * Drives the room screen's requests. Every public method returns at once when no view is attached.
 * Otherwise it gets an Observable from RoomModel, applies the RxScheduler.Obs_io_main transformer,
 * ties the subscription's lifetime to the view through bindAutoDispose, and forwards the result to
 * the view callback of the same name. The view must call attachView before any request, as
 * RoomListFragment does right after it creates the presenter.
 */
package com.obtaren.yinji.hotel.room;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class RoomPresenter extends BasePresenter<RoomContract.View> implements RoomContract.Presenter {
    /**
     * Created in the constructor and never replaced, so each presenter has its own RoomModel.
     */
    private RoomContract.Model model;

    public RoomPresenter() {
        this.model = new RoomModel();
    }

    @Override
    public void getUserInfo(String time, String sign, String phoneNumber) {
        // The chain below uses mView, so the attachment check has to come first.
        if (!isViewAttached()) return;
        model.getUserInfo(time, sign, phoneNumber)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<UserAllRes>>() {
            @Override
            protected void onNextImpl(BaseBean<UserAllRes> baseBean) {
                mView.getUserInfo(baseBean);
            }
        });
    }

    @Override
    public void getRoom(String s, String time, HotelTimeSelectRequest bean,String hotelId) {
        if (!isViewAttached()) return;
        model.getRoom(s, time, bean,hotelId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelRoomRes>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<HotelRoomRes>> baseBean) {
                // Only this request hides the loading state, on success and on error alike; the
                // other requests leave it untouched.
                mView.hideLoading();
                // Only the data list is passed on, while the other callbacks receive the whole
                // BaseBean.
                mView.getRoom(baseBean.getData());
            }

            @Override
            protected void onError() {
                // Runs the base error handling first, then hides the loading state.
                super.onError();
                mView.hideLoading();
            }
        });
    }

    @Override
    public void searchHotelExtra(String s, String time, String hotelId) {
        if (!isViewAttached()) return;
        model.searchHotelExtra(s, time, hotelId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelDetailExtraInfoVos>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<HotelDetailExtraInfoVos>> baseBean) {
                mView.searchHotelExtra(baseBean);
            }
        });
    }

    @Override
    public void selectRoomCrawls(String s, String time, String hotelId, String classId) {
        if (!isViewAttached()) return;
        model.selectRoomCrawls(s, time, hotelId, classId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<RoomCraw>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<RoomCraw>> baseBean) {
                // The request's hotelId and classId are handed back with the result and arrive in
                // the view as roomId and priceDate.
                mView.selectRoomCrawls(hotelId, classId, baseBean);
            }
        });
    }

    @Override
    public void selectAllCmdType(String s, String time, String hotelId, String classId) {
        if (!isViewAttached()) return;
        model.selectAllCmdType(s, time, hotelId, classId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<CommodityTypeListInfo>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<CommodityTypeListInfo>> baseBean) {
                // Delivered to RoomListFragment.selectAllCmdType, which builds its pager pages
                // from this list.
                mView.selectAllCmdType(baseBean);
            }
        });
    }
}
