/*
 * Turns MinePresenter's profile and avatar calls into Retrofit requests on ServiceAccount. Each
 * method gets the service from the RetrofitClient singleton and returns the resulting Observable
 * without subscribing to it. All arguments, signature and time included, are passed through as
 * given.
 */
package com.obtaren.yinji.mine;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<BaseBean<UserAllRes>> getUserInfo(String sign, String t, String userId) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getUserInfo(sign, t, userId);
    }

    /**
     * Profile updates go through ServiceAccount.improveUserInfo. Here it carries a UserVo with
     * only the id and avatar set, plus the version string from the fragment.
     */
    @Override
    public Observable<BaseBean<UserAllRes>> setHeadImg(String sign, String t, UserVo userVo, String version) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).improveUserInfo(sign, t, userVo, version);
    }

    /**
     * Uploads the multipart image part together with the user id and the type value. The fragment
     * passes "0" as type.
     */
    @Override
    public Observable<BaseBean<ImageUploadRes>> getHeadImgUrl(String sign, String t, MultipartBody.Part body, String id, String type) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).upLoadImg(sign, t, body, id, type);
    }
}
