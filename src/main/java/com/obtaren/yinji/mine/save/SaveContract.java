/*
 * Ties the favourite-hotel screen together. Model returns unsubscribed Observables for listing,
 * adding and cancelling favourites; Prestener takes the same arguments and subscribes; View
 * receives each result. Add and cancel share the AddFavRequest body and the vs argument, while the
 * list fetch takes only a user id.
 */
package com.obtaren.yinji.mine.save;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SaveContract {

    interface Model{
        Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String timestamp, String userId);
        Observable<BaseBean<EmptyBean>> addFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs);
        Observable<BaseBean<EmptyBean>> cancleFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs);
    }


    interface View extends BaseView {
        void getHopeList(BaseBean<ArrayList<HotelFavRes>> hotelFavRes);
        /**
         * Add and cancel results carry an EmptyBean payload, so no hotel data comes back from
         * either call.
         */
        void showAddFrv(BaseBean<EmptyBean> baseBean);
        void showCancleFrv(BaseBean<EmptyBean> baseBean);

    }

    interface Prestener {
        void getFavList(String sign, String timestamp, String userId);
        void addFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs);
        void cancleFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs);
    }
}
