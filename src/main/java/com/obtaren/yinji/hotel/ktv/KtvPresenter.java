/*
 * Sits between KtvFrament and KtvModel. Each method does nothing when no view is attached.
 * Otherwise it runs the model's request on the io scheduler with results on the main thread, ties
 * it to the view's ON_DESTROY auto-dispose, and forwards each result to the view method of the
 * same name. Only establishRelation wraps its request in the loading dialog. Errors from the other
 * two requests stay with ApiSubscriber's own handling and never reach the view.
 */
package com.obtaren.yinji.hotel.ktv;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class KtvPresenter extends BasePresenter<KtvContract.View> implements KtvContract.Presenter {

    private KtvContract.Model model;

    /**
     * Every presenter gets its own KtvModel, so no request state is shared between fragments.
     */
    public KtvPresenter() {
        model = new KtvModel();
    }
    @Override
    public void selectDepartmentDetail(String sign, String t, String hotelId, String category, String userId) {
        // Without an attached view there is nowhere to deliver results, so no request is sent.
        if (!isViewAttached()){
            return;
        }
        model.selectDepartmentDetail(sign, t, hotelId, category, userId)
                .compose(RxScheduler.<BaseBean<ArrayList<HotelTypeRes>>>Obs_io_main())
                .as(mView.<BaseBean<ArrayList<HotelTypeRes>>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<HotelTypeRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<HotelTypeRes>> hotelTypeRes) {
                        mView.selectDepartmentDetail(hotelTypeRes);
                    }
                });
    }

    @Override
    public void getBanner(String sign, String t, String sort, String type, String keyId) {
        if (!isViewAttached()){
            return;
        }
        model.getBanner(sign, t, sort, type, keyId)
                .compose(RxScheduler.<BaseBean<ArrayList<BannerRes>>>Obs_io_main())
                .as(mView.<BaseBean<ArrayList<BannerRes>>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<BannerRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<BannerRes>> bannerRes) {
                        mView.getBanner(bannerRes);
                    }
                });
    }

    @Override
    public void establishRelation(String es, String t, UserRelation userRelation, String vs) {
        if (!isViewAttached()){
            return;
        }
        // The dialog is shown before the request and hidden on both success and error, so it never
        // stays open after the request ends.
        mView.showLoading();
        model.establishRelation(es, t, userRelation, vs)
                .compose(RxScheduler.<BaseBean<String>>Obs_io_main())
                .as(mView.<BaseBean<String>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> userInfoBeanBaseBean) {
                        // The view callback runs before hideLoading, so the dialog is still
                        // showing while the chat screen is launched.
                        mView.establishRelation(userInfoBeanBaseBean);
                        mView.hideLoading();
                    }

                    // Calls super first to keep ApiSubscriber's error handling, then hides the
                    // dialog.
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
