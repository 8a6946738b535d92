/*
 * Implements the room contract's data layer as thin pass-throughs. Each method gets a service
 * interface from the shared RetrofitClient instance and returns that interface's Observable
 * unchanged. Subscribing, threading and error handling are left to the caller, RoomPresenter. The
 * hotel calls take the signature first and the timestamp second, while getUserInfo takes the time
 * before the sign.
 */
package com.obtaren.yinji.hotel.room;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RoomModel implements RoomContract.Model {
    @Override
    public Observable<BaseBean<UserAllRes>> getUserInfo(String time, String sign, String phoneNumber) {
        // Uses the account service, while the other four methods use the hotel service.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getUserInfo(time, sign, phoneNumber);
    }

    @Override
    public Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String s, String time, HotelTimeSelectRequest bean,String hotelId) {
        // hotelId goes last here, after the date request body.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).queryRoomTypeByDate(s, time, bean,hotelId);
    }

    @Override
    public Observable<BaseBean<ArrayList<HotelDetailExtraInfoVos>>> searchHotelExtra(String s, String time, String hotelId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).searchHotelExtra(s, time, hotelId);
    }

    @Override
    public Observable<BaseBean<ArrayList<CommodityTypeListInfo>>> selectAllCmdType(String s, String time, String hotelId, String classId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectAllCmdType(s, time, hotelId, classId);
    }

    @Override
    public Observable<BaseBean<ArrayList<RoomCraw>>> selectRoomCrawls(String s, String time, String hotelId, String classId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectRoomCrawls(s, time, hotelId, classId);
    }
}
