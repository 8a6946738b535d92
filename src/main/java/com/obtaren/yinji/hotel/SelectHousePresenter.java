/*
 * Runs the room query for an attached view: it takes the model's observable, applies the
 * RxScheduler transformer, ties the subscription to the view through bindAutoDispose and hands a
 * result's list to the view. The loading indicator is hidden on both success and failure, so the
 * view never has to close it itself.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class SelectHousePresenter extends BasePresenter<SelectHouseContract.View> implements SelectHouseContract.Presenter {
    private SelectHouseContract.Model model;

    public SelectHousePresenter() {
        this.model = new SelectHouseModel();
    }

    @Override
    public void getRoom(String args, String args2, HotelTimeSelectRequest hotelTimeSelectRequest, String vs) {
        // Before attachView nothing is requested and the view gets no callback at all, not even
        // hideLoading.
        if (!isViewAttached()) {
            return;
        }
        model.getRoom(args, args2, hotelTimeSelectRequest, vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelRoomRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelRoomRes>> bean) {
                        // Loading is hidden before the list is delivered, and the data is passed
                        // on as is, even when it is null.
                        mView.hideLoading();
                        mView.getRoom(bean.getData());
                    }

                    @Override
                    protected void onError() {
                        // On failure getRoom is not called, so the view keeps its current list;
                        // only the loading dialog is closed after ApiSubscriber's own error
                        // handling.
                        super.onError();
                        mView.hideLoading();
                    }
                });

    }
}
