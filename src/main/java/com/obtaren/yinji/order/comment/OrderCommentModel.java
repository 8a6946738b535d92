/*
 * Maps each contract call onto a Retrofit service interface from the shared RetrofitClient
 * instance, and holds no state of its own. Hotel lookup and comment saving go to ServiceOrder,
 * while photo upload goes to ServiceAccount.upLoadImg. Arguments pass through unchanged, and each
 * request runs only when the presenter subscribes to the returned Observable.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class OrderCommentModel implements OrderCommentContract.Model {
    @Override
    public Observable<BaseBean<OrderCommentHotelBean>> getOrderHotel(String s, String t, String orderId) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderHotel(s, t, orderId);
    }

    @Override
    public Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String s, String t, MultipartBody.Part file, String userId, String imageSize) {
        // Comment photos go through the account service's upLoadImg, with userId and imageSize
        // forwarded as given.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).upLoadImg(s, t, file, userId, imageSize);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> saveOrderComment(String s, String t, HotelOrderComment hotelOrderComment, String vs) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrderComment(s, t, hotelOrderComment, vs);
    }
}
