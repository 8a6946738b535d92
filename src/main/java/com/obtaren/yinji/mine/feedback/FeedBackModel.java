/*
 * Implements the data side of the feedback contract by forwarding each call, with its arguments
 * unchanged, to the ServiceAccount service built from the shared RetrofitClient. Each method
 * returns that service's Observable as it is, and leaves threading and subscription to the
 * presenter.
 */
package com.obtaren.yinji.mine.feedback;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class FeedBackModel implements FeedBackContract.Model {

    @Override
    public Observable<BaseBean<EmptyBean>> feedBack(String sign, String timeStamp, FeedBackRequest feedBackRequest, String versionName) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).feedBack(sign, timeStamp, feedBackRequest, versionName);
    }

    @Override
    public Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String timeStamp, MultipartBody.Part part, String userId, String versionName) {
        // The image call maps to the service's upLoadImg method and passes the multipart part and
        // user id straight through.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).upLoadImg(sign, timeStamp, part, userId, versionName);
    }

}
