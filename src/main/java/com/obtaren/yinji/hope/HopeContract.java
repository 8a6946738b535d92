/*
 * Declares the three MVP roles for the hotel favourites screen. The View receives list results and
 * add or cancel results. The Presenter takes signed request parameters, and the Model returns
 * RxJava Observables for the same four calls. Each call carries a sign and a timestamp t; add and
 * cancel also carry a request body and a version.
 */
package com.obtaren.yinji.hope;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HopeContract {
    interface View extends BaseView {
        /**
         * Receives both the favourites and the stayed-at list, so the view must remember which one
         * it asked for.
         */
        void getHopeList(BaseBean<ArrayList<HotelFavRes>> arrayListBaseBean);

        /**
         * Called on a successful add; the body carries no data.
         */
        void showAddFrv(BaseBean<EmptyBean> arrayListBaseBean);

        void showCancleFrv(BaseBean<EmptyBean> arrayListBaseBean);
    }

    interface Prestener {
        void getFavList(String sign, String t, String userId);

        void getLiveList(String sign, String t, String userId);

        void addFav(String sign, String t, AddFavRequest addFavRequest, String version);

        void cancleFav(String sign, String t, AddFavRequest addFavRequest, String version);
    }

    interface Model {
        Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String t, String userId);

        Observable<BaseBean<ArrayList<HotelFavRes>>> getLiveList(String sign, String t, String userId);

        Observable<BaseBean<EmptyBean>> addFav(String sign, String t, AddFavRequest addFavRequest, String version);

        Observable<BaseBean<EmptyBean>> cancleFav(String sign, String t, AddFavRequest addFavRequest, String version);
    }
}
