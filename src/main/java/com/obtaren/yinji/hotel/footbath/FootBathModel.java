/*
 * Turns each contract call into a Retrofit request: the two hotel calls go to ServiceHotel and the
 * relation call goes to ServiceIm, with arguments passed through unchanged. Each method creates
 * the service from RetrofitClient.getInstance() and returns the Observable without subscribing to
 * it or choosing threads, so the caller must subscribe and schedule.
 */
package com.obtaren.yinji.hotel.footbath;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

import java.util.ArrayList;

public class FootBathModel implements FootBathContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String sign, String timestamp, String hotelId,String typeId,String userId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectDepartmentDetail(sign,timestamp,hotelId,typeId,userId);

    }

    @Override
    public Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String timestamp, String type, String platform, String hotelId) {
        return  RetrofitClient.getInstance().createService(ServiceHotel.class).getBanner(sign,timestamp,type,platform,hotelId);

    }

    @Override
    public Observable<BaseBean<String>> establishRelation(String s, String time, UserRelation userRelation, String vs) {
        return   RetrofitClient.getInstance().createService(ServiceIm.class).establishRelation(s,time,userRelation,vs);

    }
}
