/*
 * Builds each request from a Retrofit service obtained through the RetrofitClient singleton and
 * returns its Observable without subscribing, leaving scheduling and subscription to the
 * presenter. Sign-in goes through ServiceAccount.selectSigin and banners through
 * ServiceHotel.getBanner.
 */
package com.obtaren.yinji.mine.signin;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.SignRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SignInModel implements SignInContract.Model {
    @Override
    public Observable<BaseBean<SignRes>> signIn(String pwd, String time, String userId) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).selectSigin(pwd, time,userId);
    }

    @Override
    public Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String time, String type) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getBanner(sign, time, type);
    }
}
