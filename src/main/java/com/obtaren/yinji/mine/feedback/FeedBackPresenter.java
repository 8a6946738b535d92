/*
 * Runs feedback submission and image upload for an attached view. Each method gets an Observable
 * from FeedBackModel and applies RxScheduler's io-to-main transformer. It then ties the
 * subscription to the view through bindAutoDispose and passes a successful result to the View
 * callback with the same purpose. Both methods share one model instance and do nothing when no
 * view is attached.
 */
package com.obtaren.yinji.mine.feedback;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import okhttp3.MultipartBody;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    /**
     * One model per presenter; FeedBackModel has no fields, so the same instance is reused for
     * every call.
     */
    private FeedBackContract.Model model = new FeedBackModel();

    @Override
    public void feedBack(String sign, String timeStamp, FeedBackRequest feedBackRequest, String versionName) {
        // Skips the request entirely when no view is attached, since mView is used below to bind
        // the subscription's lifetime.
        if (!isViewAttached()) return;

        model.feedBack(sign, timeStamp, feedBackRequest, versionName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                        mView.feedback(baseBean);
                    }

                    @Override
                    protected void onError() {
                        // Keeps ApiSubscriber's base error handling, then tells the view to hide
                        // any loading indicator.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getHeadImgUrl(String sign, String timeStamp, MultipartBody.Part part, String userId, String versionName) {
        if (!isViewAttached()) return;
        // Same pipeline as feedBack, but it passes the upload result to the view's getHeadImgUrl.
        model.getHeadImgUrl(sign,timeStamp,part,userId,versionName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ImageUploadRes> baseBean) {
                        mView.getHeadImgUrl(baseBean);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
