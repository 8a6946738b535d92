/*
 * Declares the three roles of the feedback screen. The View receives server replies, the Presenter
 * takes the user's request with its sign, timestamp and version, and the Model turns the same
 * arguments into Observables of the wrapped server response. Presenter and Model methods match
 * argument for argument, and each View method takes the result of the call with the same purpose.
 */
package com.obtaren.yinji.mine.feedback;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.ImageUploadRes;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface FeedBackContract {
    interface View extends BaseView {
        void feedback(BaseBean<EmptyBean> baseBean);
        void getHeadImgUrl(BaseBean<ImageUploadRes> urlBaseBean);
    }

    interface Presenter {
        void feedBack(String sign, String timeStamp, FeedBackRequest feedBackRequest, String versionName);
        void getHeadImgUrl(String sign, String timeStamp, MultipartBody.Part part, String userId, String versionName);
    }

    interface Model {
        Observable<BaseBean<EmptyBean>> feedBack(String sign, String timeStamp, FeedBackRequest feedBackRequest, String versionName);
        Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String timeStamp, MultipartBody.Part part, String userId, String versionName);


    }
}
