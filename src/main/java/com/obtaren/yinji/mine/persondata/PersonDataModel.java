/*
 * Turns the personal-data screen's requests into account-service calls. Each one builds a fresh
 * ServiceAccount from the RetrofitClient singleton and returns its Observable unsubscribed, so
 * nothing is sent until the presenter subscribes.
 */
package com.obtaren.yinji.mine.persondata;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class PersonDataModel implements PersonDataContact.Model {
    @Override
    public Observable<BaseBean<UserAllRes>> improveUserInfo(String sign, String timestamp, UserVo req, String vs) {

        // setHeadImg below calls this same improveUserInfo service method, with the same argument
        // order.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).improveUserInfo(sign, timestamp,req,vs);
    }

    @Override
    public Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String timestamp, MultipartBody.Part file, String imageType, String vs) {
        // The upload goes to upLoadImg, and the ImageUploadRes it yields is what the presenter
        // passes to the view's getHeadImgUrl.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).upLoadImg(sign, timestamp,file,imageType,vs);
    }

    @Override
    public Observable<BaseBean<UserAllRes>> setHeadImg(String sign, String timestamp, UserVo userVo, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).improveUserInfo(sign, timestamp,userVo,vs);
    }
}
