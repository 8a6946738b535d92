/*
 * Presenter that creates its own AboutUsModel, requests the H5 URLs with the caller's sign and
 * timestamp, and passes the response to the attached view. The request moves onto the io-to-main
 * schedulers from RxScheduler and is bound to the view's lifecycle through bindAutoDispose. A view
 * has to be attached before getH5Url is called, or the call returns without requesting anything.
 */
package com.obtaren.yinji.mine.setting;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class AboutUsPresenter extends BasePresenter<AboutUsContact.View>implements AboutUsContact.Presenter{

    private AboutUsContact.Model model;


    public AboutUsPresenter( ) {
        model = new AboutUsModel();
    }

    @Override
    public void getH5Url(String sign,String timestamp) {
        // Returning early matters because mView is dereferenced for the lifecycle binding and
        // again inside both callbacks.
        if (!isViewAttached()) return;
        model.getH5Url(sign ,timestamp)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<UrlRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<UrlRes> baseBean) {
                        mView.getH5Url(baseBean);
                    }

                    @Override
                    protected void onError() {
                        // Base error handling runs first, then the loading indicator is hidden; on
                        // success, hiding it is left to the view's getH5Url.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
