/*
 * Turns the foot-bath screen's three view requests into model calls and hands each parsed response
 * back to the attached view. Every method first checks that a view is attached. It then composes
 * the model's Observable with RxScheduler.Obs_io_main() and binds it to the view's auto-dispose
 * converter, so the subscription ends with the view's lifecycle. Department details and banners
 * pass straight through to the matching view callback, while creating a relation also brackets the
 * call with showLoading and hideLoading.
 */
package com.obtaren.yinji.hotel.footbath;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class FootBathPresenter extends BasePresenter<FootBathContract.View> implements FootBathContract.Presenter{

    /**
     * Created in the constructor and never replaced, so every request goes to a FootBathModel.
     */
    private FootBathContract.Model model;

    public FootBathPresenter(){
        model = new FootBathModel();
    }

    @Override
    public void selectDepartmentDetail(String sign, String time, String hotelId, String departmentId, String vs) {
        // Without an attached view, mView cannot supply bindAutoDispose or receive the callback,
        // so the request is not sent at all.
        if (!isViewAttached()) {
            return;
        }
        model.selectDepartmentDetail(sign,time,hotelId,departmentId,vs)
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
    public void getBanner(String sign, String time, String hotelId, String departmentId, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.getBanner(sign,time,hotelId,departmentId,vs)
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
    public void establishRelation(String sign, String time, UserRelation userRelation, String vs) {
        if (!isViewAttached()) {
            return;
        }
        // Only this request shows the loading indicator, and both the success path and the error
        // path below hide it again.
        mView.showLoading();
        model.establishRelation(sign,time,userRelation,vs)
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
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

}
