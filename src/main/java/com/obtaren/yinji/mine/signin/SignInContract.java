/*
 * Declares three roles for the sign-in screen. The Model returns RxJava Observables for the two
 * requests, the Presenter takes the same arguments and starts them, and the View receives each
 * parsed BaseBean response.
 */
package com.obtaren.yinji.mine.signin;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.SignRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SignInContract {

    interface View extends BaseView {
        void signIn(BaseBean<SignRes> signResBaseBean);
        void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes);
    }

    interface Presenter {
        void signIn(String pwd, String time, String userId);
        void getBanner(String sign, String time, String type);
    }


    interface Model {
        Observable<BaseBean<SignRes>> signIn(String pwd, String time, String userId);
        Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String time, String type);
    }
}
