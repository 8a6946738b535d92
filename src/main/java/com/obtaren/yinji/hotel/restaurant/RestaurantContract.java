/*
 * Groups the three interfaces that split the restaurant screen into model, view and presenter. The
 * Presenter takes the same request arguments as the Model, whose methods return RxJava Observables
 * of BaseBean replies. The View gets each reply through a callback of the same name. Every request
 * carries a sign and a timestamp alongside its own fields.
 */
package com.obtaren.yinji.hotel.restaurant;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RestaurantContract {

    interface View extends BaseView {
        void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> bean);
        void getBanner(BaseBean<ArrayList<BannerRes>> bean);
        void establishRelation(BaseBean<String> bean);
    }

    interface Model {
        Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String sign, String timestamp, String vs, String commodityTypeInfoId, String userId);
        Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String timestamp, String vs, String catalog,String objectId);
        /**
         * Unlike the other two calls, the version string comes last here, after the relation body.
         */
        Observable<BaseBean<String>> establishRelation(String sign, String timestamp, UserRelation userRelation, String vs);
    }

    interface Presenter {
        void selectDepartmentDetail(String sign, String timestamp, String vs, String commodityTypeInfoId, String userId);
        void getBanner(String sign, String timestamp, String vs, String catalog,String objectId);
        void establishRelation(String sign, String timestamp, UserRelation userRelation, String vs);
    }
}
