/*
 * Defines the three requests of the foot-bath screen in three layers. The presenter takes the
 * signed request arguments, the model turns them into RxJava Observables of BaseBean responses,
 * and the view gets each response through a method of the same name. Names and argument orders
 * match across the layers, so changing one signature means changing its counterparts in the other
 * two.
 */
package com.obtaren.yinji.hotel.footbath;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FootBathContract {

    interface View extends BaseView {
        void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> baseBean);

        void getBanner(BaseBean<ArrayList<BannerRes>> baseBean);

        void establishRelation(BaseBean<String> baseBean);
    }

    interface Presenter {
        void selectDepartmentDetail(String sign, String timestamp, String hotelId,String typeId,String userId);

        void getBanner(String sign, String timestamp, String type, String platform, String hotelId);

        void establishRelation(String s, String time, UserRelation userRelation, String vs);
    }

    interface Model {
        Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String sign, String timestamp, String hotelId,String typeId,String userId);

        Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String timestamp, String type, String platform, String hotelId);

        Observable<BaseBean<String>> establishRelation(String s, String time, UserRelation userRelation, String vs);

    }
}
