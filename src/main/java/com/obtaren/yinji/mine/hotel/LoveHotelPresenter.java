/*
 * Presenter for the hotel favorites screen: it loads the user's favorite hotel list and adds or
 * removes one favorite, each as a request built by the model. Every method returns at once, with
 * no request and no callback, when no view is attached. Otherwise the request passes through the
 * project's scheduler transformer and is tied to the view through bindAutoDispose. On success the
 * whole response wrapper goes to a view callback. On failure the list request calls hideLoading
 * and the toggle requests call onError(null).
 */
package com.obtaren.yinji.mine.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class LoveHotelPresenter extends BasePresenter<LoveHotelContract.View> implements LoveHotelContract.Prestener {
    /**
     * Each presenter builds its own model here rather than receiving one, so all three requests go
     * through this one instance.
     */
    private LoveHotelContract.Model mModel = new LoveHotelModel();


    @Override
    public void getFavList(String sign, String time, String userid) {
        // The subscriber callbacks below use mView, so this guard keeps a request from starting
        // before attachView or after the view is detached.
        if (!isViewAttached()) return;
        mModel.getFavList(sign, time, userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelFavRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelFavRes>> result) {
                        // The whole BaseBean is passed on unchanged, so the view must check the
                        // status and the data inside it.
                        mView.getHopeList(result);
                    }

                    // Only the list request hides the loading indicator on failure. addFav and
                    // cancleFav tell the view's onError, which frees the toggle taps.
                    @Override
                    protected void onError() {
                       super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addFav(String sign, String time, AddFavRequest request, String userid) {
        if (!isViewAttached()) return;
        mModel.addFav(sign, time, request, userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> result) {
                        // Like the list call, this passes the raw wrapper, and the view decides
                        // from its contents whether the add worked.
                        mView.showAddFrv(result);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // No throwable is passed, so the view's onError cannot tell a network
                        // failure from any other error.
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void cancleFav(String sign, String time, AddFavRequest request, String userid) {
        if (!isViewAttached()) return;
        mModel.cancleFav(sign, time, request, userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> result) {
                        // A successful cancel goes to its own view callback, so the view can tell
                        // it apart from showAddFrv.
                        mView.showCancleFrv(result);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.onError(null);
                    }
                });
    }
}
