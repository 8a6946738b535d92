/*
 * Defines the three roles of the hotel detail screen: the model turns each request into an
 * Observable of a wrapped response, the presenter starts those calls, and the view receives the
 * results. The version, conn and ts strings travel unchanged from presenter to model.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HotelDetailContract {
    interface View extends BaseView {
        void showDetail(BaseBean<HotelDetailRes> hotelDetailRes);

        void showAddFrv(BaseBean<EmptyBean> bean);

        void showCancleFrv(BaseBean<EmptyBean> bean);

        /**
         * Unlike the other callbacks, this one receives the room list already taken out of its
         * BaseBean.
         */
        void getRoom(ArrayList<HotelRoomRes> hotelRoomRes);

    }

    interface Model {
        Observable<BaseBean<HotelDetailRes>> getHotelDetail(String version, String conn, HotelIDRequest request, String ts);

        Observable<BaseBean<EmptyBean>> addFav(String version, String conn, AddFavRequest request, String ts);

        Observable<BaseBean<EmptyBean>> cancleFav(String version, String conn, AddFavRequest request, String ts);

        Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String version, String conn, HotelTimeSelectRequest request, String ts);

    }

    /**
     * Each method returns void; results reach the screen only through the View callbacks above.
     */
    interface Presenter {
        void getHotelDetail(String version, String conn, HotelIDRequest request, String ts);

        void addFav(String version, String conn, AddFavRequest request, String ts);

        void cancleFav(String version, String conn, AddFavRequest request, String ts);

        void getRoom(String version, String conn, HotelTimeSelectRequest request, String ts);
    }
}
