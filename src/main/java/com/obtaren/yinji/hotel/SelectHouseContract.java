/*
 * Declares the three roles of the room-type screen: the model returns the server call as an
 * observable, the presenter drives it, and the view receives the room list. In every call shown,
 * args is the request signature, args2 the timestamp it was built from, and vs is passed along
 * unchanged.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SelectHouseContract {
    interface View extends BaseView {
        void getRoom(ArrayList<HotelRoomRes> hotelRoomRes);
    }

    interface Presenter {
        void getRoom(String args, String args2, HotelTimeSelectRequest hotelTimeSelectRequest, String vs);
    }

    interface Model {
        Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String args, String args2, HotelTimeSelectRequest hotelTimeSelectRequest, String vs);
    }
}
