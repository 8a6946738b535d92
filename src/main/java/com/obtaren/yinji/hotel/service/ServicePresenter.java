/*
 * Links ServiceModel to the attached view. getService does nothing when no view is attached;
 * otherwise it subscribes to the model's Observable after applying the RxScheduler transform. The
 * subscription is bound to the view's lifecycle through bindAutoDispose. Successful results are
 * forwarded to the view's getService. The constructor creates the presenter's own model.
 */
package com.obtaren.yinji.hotel.service;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.ServiceDetailRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {
    private ServiceContract.Model model;

    public ServicePresenter() {
        model = new ServiceModel();
    }

    @Override
    public void getService(String sign, String timestamp, String param, String hotelId) {
        if (!isViewAttached())
            return;
        model.getService(sign, timestamp, param, hotelId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ServiceDetailRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ServiceDetailRes> bean) {
                        mView.getService(bean);
                    }
                });
    }
}
