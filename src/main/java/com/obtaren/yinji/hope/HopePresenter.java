/*
 * Runs each model Observable through RxScheduler.Obs_io_main, ties it to the view's lifecycle with
 * bindAutoDispose, and forwards the result to the view. Both list calls deliver to getHopeList and
 * only hide loading on failure. Add and cancel deliver to showAddFrv or showCancleFrv, and on
 * failure call onError(null) so the fragment clears its pending toggle. Each method returns
 * without sending anything when no view is attached.
 */
package com.obtaren.yinji.hope;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class HopePresenter extends BasePresenter<HopeContract.View> implements HopeContract.Prestener {

    /**
     * Fixed to HopeModel by the constructor.
     */
    private HopeContract.Model model;

    public HopePresenter() {
        this.model = new HopeModel();
    }

    @Override
    public void getFavList(String sign, String t, String userId) {
        // Returning here keeps the mView calls below from running with no view attached.
        if (!isViewAttached()) return;
        model.getFavList(sign, t, userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelFavRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelFavRes>> arrayListBaseBean) {
                        // getHopeList also dismisses the loading dialog and refresh spinner
                        // itself.
                        mView.getHopeList(arrayListBaseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // On failure the view only stops its spinners; the list keeps its old
                        // data.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getLiveList(String sign, String t, String userId) {
        if (!isViewAttached()) return;
        model.getLiveList(sign, t, userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelFavRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelFavRes>> arrayListBaseBean) {
                        mView.getHopeList(arrayListBaseBean);
                    }

                    @Override
                    protected void onError(BaseBean<ArrayList<HotelFavRes>> arrayListBaseBean) {
                        super.onError(arrayListBaseBean);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addFav(String sign, String t, AddFavRequest addFavRequest, String version) {
        if (!isViewAttached()) return;
        model.addFav(sign, t, addFavRequest, version).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> arrayListBaseBean) {
                        // The fragment ignores the body and sets the pending item's flag to 1.
                        mView.showAddFrv(arrayListBaseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // The fragment's onError ignores its argument, so null is passed.
                        mView.onError(null);
                    }
                });
    }

    @Override
    public void cancleFav(String sign, String t, AddFavRequest addFavRequest, String version) {
        if (!isViewAttached()) return;
        model.cancleFav(sign, t, addFavRequest, version).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> EmptyBeanBaseBean) {
                        // The fragment ignores the body and sets the pending item's flag to 0.
                        mView.showCancleFrv(EmptyBeanBaseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.onError(null);
                    }
                });

    }
}
