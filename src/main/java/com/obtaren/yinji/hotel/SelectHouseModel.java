/*
 * Turns a room query into a call on the hotel service and hands back the observable without
 * subscribing; SelectHousePresenter subscribes to it and handles the threading.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SelectHouseModel implements SelectHouseContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String args, String args2, HotelTimeSelectRequest hotelTimeSelectRequest, String vs) {
        // The service object is requested from the shared RetrofitClient instance on every call,
        // not held in a field.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).queryRoomTypeByDate(args, args2, hotelTimeSelectRequest, vs);
    }
}
