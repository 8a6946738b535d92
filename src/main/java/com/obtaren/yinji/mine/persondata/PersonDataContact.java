/*
 * MVP contract for the profile screen. Each Presenter method takes the signed arguments, the
 * matching Model method returns an Observable of a BaseBean, and the View method with the same
 * name receives that BaseBean. getHeadImgUrl must finish before setHeadImg, because setHeadImg
 * sends the file name it returns.
 */
package com.obtaren.yinji.mine.persondata;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface PersonDataContact {
    interface View extends BaseView {
        void getHeadImgUrl(BaseBean<ImageUploadRes> headImgUrl);

        void setHeadImg(BaseBean<UserAllRes> headImgUrl);

        void improveUserInfo(BaseBean<UserAllRes> headImgUrl);

    }

    interface Model {
        Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String t, MultipartBody.Part file, String userId, String type);

        Observable<BaseBean<UserAllRes>> setHeadImg(String sign, String t, UserVo user, String vs);

        Observable<BaseBean<UserAllRes>> improveUserInfo(String sign, String t, UserVo user, String vs);
    }

    interface Presenter {
        void getHeadImgUrl(String sign, String t, MultipartBody.Part file, String userId, String type);

        void setHeadImg(String sign, String t, UserVo user, String vs);

        void improveUserInfo(String sign, String t, UserVo user, String vs);
    }
}
