/*
 * Defines the three roles of the home screen's model-view-presenter split. The model returns
 * RxJava Observables of BaseBean-wrapped responses. The presenter takes the same sign, time and
 * request arguments as the model, and the view receives each result as a BaseBean through a
 * matching callback.
 */
package com.obtaren.yinji.home;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.bean.HotelPageSelectRequestB;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HomeContract {

    /**
     * Data source for the home screen; each call yields an Observable that emits one BaseBean
     * response for its signed request.
     */
    interface Model {
        Observable<BaseBean<ArrayList<HomeHotelRes>>> getHotelList(String sign, String time, HotelPageSelectRequest hotelPageSelectRequest, String vs);
        Observable<BaseBean<HomeHotelResTotal>> getHomePageHotelList(String sign, String time, HotelPageSelectRequestB hotelPageSelectRequest,String vs);
        Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String time, String type);
        Observable<BaseBean<EmptyBean>> addFav(String sign, String time, AddFavRequest addFavRequest, String vs);
        Observable<BaseBean<EmptyBean>> cancleFav(String sign, String time, AddFavRequest addRequest, String vs);
    }

    /**
     * Callbacks the presenter invokes with each response, alongside the loading and error hooks
     * inherited from BaseView.
     */
    interface View extends BaseView {

        void getHotelList(BaseBean<ArrayList<HomeHotelRes>> hotelResList);

        void getHomePageHotelList(BaseBean<HomeHotelResTotal> hotelResList);

        void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes);
        void showAddFrv(BaseBean<EmptyBean> isSuccess);
        void showCancleFrv(BaseBean<EmptyBean> isSuccess);
    }

    /**
     * Entry points the view calls; each one starts the matching model request and reports back
     * through the view.
     */
    interface Presenter {
        void getHotelList(String sign, String time, HotelPageSelectRequest hotelPageSelectRequest, String vs);
        void getHomePageHotelList(String sign, String time, HotelPageSelectRequestB hotelPageSelectRequest,String vs);
        void getBanner(String sign, String time, String type);
        void addFav(String sign, String time, AddFavRequest addFavRequest, String vs);
        void cancleFav(String sign, String time, AddFavRequest addFavRequest, String vs);
    }
}
