/*
 * Supplies the hotel detail network calls. Each method asks the RetrofitClient singleton for a
 * ServiceHotel instance and passes its four arguments straight to the matching endpoint method,
 * returning that Observable untouched. No threading, mapping or error handling happens here.
 */
package com.obtaren.yinji.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HotelDetailModel implements HotelDetailContract.Model {
    @Override
    public Observable<BaseBean<HotelDetailRes>> getHotelDetail(String version, String conn, HotelIDRequest request, String ts) {
        // Nothing is subscribed here; the caller decides when, and on which schedulers, the
        // returned Observable runs.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).hotelDetail(version,conn,request,ts);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> addFav(String version, String conn, AddFavRequest request, String ts) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).addFav(version,conn,request,ts);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> cancleFav(String version, String conn, AddFavRequest request, String ts) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).cancleFav(version,conn,request,ts);
    }

    @Override
    public Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String version, String conn, HotelTimeSelectRequest request, String ts) {
        // Room lookup by date goes to queryRoomTypeByDate, so the endpoint name differs from
        // getRoom.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).queryRoomTypeByDate(version,conn,request,ts);
    }


}
