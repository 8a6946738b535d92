/*
 * Declares the three calls of the profile screen across the MVP layers. The Presenter takes the
 * raw arguments, the Model returns each request as an Observable of BaseBean, and the View
 * receives each result through the method of the same name.
 */
package com.obtaren.yinji.mine;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * MVP contract of the "mine" tab: the user's profile, and changing the avatar (upload, then save).
 */
public interface MineContract {
    interface View extends BaseView {
        void getUserInfo(BaseBean<UserAllRes> baseBean);

        void getHeadImgUrl(BaseBean<ImageUploadRes> imageUploadResBaseBean);

        void setHeadImg(BaseBean<UserAllRes> baseBean);
    }

    interface Model {
        Observable<BaseBean<UserAllRes>> getUserInfo(String sign, String t, String userId);

        Observable<BaseBean<UserAllRes>> setHeadImg(String sign, String t, UserVo userVo, String version);

        /**
         * Uploads the avatar as a multipart part. Its ImageUploadRes comes back first, and
         * setHeadImg then saves the change through a UserVo.
         */
        Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String t, MultipartBody.Part body, String id, String type);
    }

    interface Presenter {
        void getUserInfo(String sign, String t, String userId);

        void getHeadImgUrl(String sign, String t, MultipartBody.Part file, String userId, String type);

        void setHeadImg(String sign, String t, UserVo userVo, String version);
    }
}
