/*
 * Carries the review screen's three requests from the view to OrderCommentModel and back. Each
 * method returns at once if no view is attached. Otherwise it subscribes to the model's observable
 * through RxScheduler.Obs_io_main and ties the subscription to the view with bindAutoDispose. It
 * then hands the response body to the view method of the same name.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import okhttp3.MultipartBody;

public class OrderCommentPresenter extends BasePresenter<OrderCommentContract.View> implements OrderCommentContract.Presenter {

    /**
     * One model instance per presenter, created along with it.
     */
    private OrderCommentContract.Model model = new OrderCommentModel();
    @Override
    public void getHeadImgUrl(String sign, String vs, MultipartBody.Part img, String uuid, String ext) {
        // Without an attached view, mView could not be used below, so the call is dropped quietly
        // and no request is made.
        if (!isViewAttached()) return;
        model.getHeadImgUrl(sign,vs,img,uuid,ext)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ImageUploadRes> imageUploadResBaseBean) {
                        mView.getHeadImgUrl(imageUploadResBaseBean);
                    }

                    // Only this request hides the loading indicator on failure; the other two rely
                    // on ApiSubscriber's default error handling.
                    @Override
                    protected void onError() {
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void saveOrderComment(String sign, String time, HotelOrderComment hotelOrderComment, String vs) {
        if (!isViewAttached()) return;
        model.saveOrderComment(sign,time,hotelOrderComment,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    // Only successful responses reach the view, and the activity then closes.
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> emptyBeanBaseBean) {
                        mView.saveOrderComment(emptyBeanBaseBean);
                    }
                });
    }

    @Override
    public void getOrderHotel(String sign, String time, String orderNo) {
        if (!isViewAttached()) return;
        model.getOrderHotel(sign,time,orderNo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<OrderCommentHotelBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<OrderCommentHotelBean> orderCommentHotelBeanBaseBean) {
                        mView.getOrderHotel(orderCommentHotelBeanBaseBean);
                    }
                });
    }
}
