/*
 * Defines the MVP contract for the KTV screen. The Presenter takes the request parameters for
 * banners, department details and creating a user relation. The Model turns those same parameters
 * into RxJava Observables of BaseBean responses. The View receives each response through the
 * callback with the matching name. Token, channel and language go with every call.
 */
package com.obtaren.yinji.hotel.ktv;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface KtvContract {
  /**
     *view定义，
     */

    interface View extends BaseView {
        void getBanner(BaseBean<ArrayList<BannerRes>> res);

        void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> res);
        void establishRelation(BaseBean<String> res);
    }

    interface Model {
        Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String token, String hotelId, String channel, String type, String language);

        Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String token, String hotelId, String channel, String type, String language);
        /**
         * Unlike the other two calls, this one takes no hotel ID or type; the UserRelation object
         * carries the relation data instead.
         */
        Observable<BaseBean<String>> establishRelation(String token, String channel, UserRelation userRelation, String language);
    }

    interface Presenter{
        void getBanner(String token, String hotelId, String channel, String type,String language);
        void selectDepartmentDetail(String token, String hotelId, String channel, String type,String language);
        void establishRelation(String token, String channel, UserRelation userRelation, String language);
    }

}
