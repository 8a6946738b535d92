/*
 * Runs the favourite-hotel requests for SaveActivity. Each method returns early when no view is
 * attached, subscribes to SaveModel's Observable through RxScheduler's transformer and the view's
 * bindAutoDispose, and forwards the body to a view callback. Failures are handled differently by
 * call: a failed list fetch calls hideLoading, while a failed add or cancel calls the view's
 * onError(null), which releases SaveActivity's pending heart tap.
 */
package com.obtaren.yinji.mine.save;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class SavePresenter extends BasePresenter<SaveContract.View> implements SaveContract.Prestener {
    private SaveContract.Model model;
    {
        model = new SaveModel();
    }

    @Override
    public void getFavList(String sign, String timestamp, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Explicit type witnesses on Obs_io_main and bindAutoDispose pin the generic types for
        // this chain.
        model.getFavList(sign, timestamp,userId)
                .compose(RxScheduler.<BaseBean<ArrayList<HotelFavRes>>>Obs_io_main())
                .as(mView.<BaseBean<ArrayList<HotelFavRes>>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelFavRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelFavRes>> response) {
                        // The list goes to getHopeList, which also stops the refresh spinner; no
                        // showLoading is called before this request.
                        mView.getHopeList(response);

                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });


    }

    @Override
    public void addFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.addFav(sign, timestamp,addFavRequest,vs)
                .compose(RxScheduler.<BaseBean<EmptyBean>>Obs_io_main())
                .as(mView.<BaseBean<EmptyBean>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    // On errors the view's onError only frees the heart taps, so the row keeps
                    // its old favourite state.
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> response) {
                        mView.showAddFrv(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // The throwable is not forwarded: null is passed, and SaveActivity's
                        // onError does not read it.
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void cancleFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.cancleFav(sign, timestamp,addFavRequest,vs)
                .compose(RxScheduler.<BaseBean<EmptyBean>>Obs_io_main())
                .as(mView.<BaseBean<EmptyBean>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> response) {
                        // On success SaveActivity sets the pending hotel's isFav to 0 and redraws
                        // its row.
                        mView.showCancleFrv(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // Without this call a failed cancel would leave pendingFav set, and every
                        // later heart tap would be ignored.
                        mView.onError(null);
                    }
                });
    }
}
