/*
 * Declares the MVP contract for the order comment screen. The Presenter takes a signature s, a
 * time t and request data; the Model turns the same arguments into RxJava Observables of BaseBean
 * results; the View receives each result through a callback of the same name.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.OrderCommentHotelBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface OrderCommentContract {
    interface View extends BaseView {
        void getOrderHotel(BaseBean<OrderCommentHotelBean> orderCommentHotelBeanBaseBean);

        void getHeadImgUrl(BaseBean<ImageUploadRes> headImgUrlBaseBean);

        void saveOrderComment(BaseBean<EmptyBean>emptyBeanBaseBean);
    }

    interface Presenter {


        /**
         * The activity always passes "0" for imageSize.
         */
        void getHeadImgUrl(String s, String t, MultipartBody.Part file, String userId, String imageSize);

        /**
         * vs is forwarded to the service unchanged; the activity supplies Contacts.vs.
         */
        void saveOrderComment(String s, String t, HotelOrderComment hotelOrderComment, String vs);

        void getOrderHotel(String s, String t, String orderId);
    }

    interface Model {
        Observable<BaseBean<OrderCommentHotelBean>> getOrderHotel(String s, String t, String orderId);

        Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String s, String t, MultipartBody.Part file, String userId, String imageSize);

        Observable<BaseBean<EmptyBean>>saveOrderComment(String s, String t, HotelOrderComment hotelOrderComment, String vs);
    }
}
