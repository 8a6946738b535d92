/*
 * Declares the three roles of the room screen: View receives results, Presenter starts requests,
 * and Model returns them as Observables. Each Presenter method has a Model method with the same
 * name and arguments. The View also has a callback of the same name for each request.
 */
package com.obtaren.yinji.hotel.room;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.bean.UserAllRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RoomContract {

    interface View extends BaseView{

        void getUserInfo(BaseBean<UserAllRes> response);

        /**
         * Unlike the other callbacks, this one takes the room list without its BaseBean wrapper.
         */
        void getRoom(ArrayList<HotelRoomRes> RoomRes);

        void searchHotelExtra(BaseBean<ArrayList<HotelDetailExtraInfoVos>> response);

        /**
         * Also gets the room id and price date the request was for, so the view can match the
         * answer to one row and drop answers for dates no longer shown.
         */
        void selectRoomCrawls(String roomId, String priceDate, BaseBean<ArrayList<RoomCraw>> response);

        void selectAllCmdType(BaseBean<ArrayList<CommodityTypeListInfo>> response);

    }

    interface Presenter{
        void getUserInfo(String sign, String time, String userId);

        void getRoom(String sign, String time, HotelTimeSelectRequest htr, String vs);

        void searchHotelExtra(String sign, String time, String userId);

        /**
         * RoomFragment passes a room's getId() as the third argument and the start date with a
         * 00:00:00 time as the last.
         */
        void selectRoomCrawls(String sign, String time, String userId,String startDate);

        void selectAllCmdType(String sign, String time,String typeId, String hotelId);

    }

    interface Model{
        Observable<BaseBean<UserAllRes>> getUserInfo(String sign, String time, String userId);

        Observable<BaseBean<ArrayList<HotelRoomRes>>> getRoom(String sign, String time, HotelTimeSelectRequest htr, String vs);

        Observable<BaseBean<ArrayList<HotelDetailExtraInfoVos>>> searchHotelExtra(String sign, String time, String userId);

        Observable<BaseBean<ArrayList<RoomCraw>>> selectRoomCrawls(String sign, String time, String userId,String startDate);

        Observable<BaseBean<ArrayList<CommodityTypeListInfo>>> selectAllCmdType(String sign, String time,String typeId, String hotelId);

    }
}
