/*
 * Supplies the network side of the restaurant screen. Each method passes its arguments unchanged
 * to a Retrofit service from the shared RetrofitClient and returns the resulting Observable
 * without subscribing to it. Department details and banners go to the hotel service, and
 * establishing a user relation goes to the IM service.
 */
package com.obtaren.yinji.hotel.restaurant;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RestaurantModel implements RestaurantContract.Model {

    @Override
    public Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String sign, String timestamp, String vs, String commodityTypeInfoId,String userId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectDepartmentDetail(sign, timestamp, vs, commodityTypeInfoId,userId);
    }

    @Override
    public Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String timestamp, String vs, String category, String id) {
        // The parameter names differ from the contract's catalog and objectId, but their order
        // matches, so each value reaches the service in the same position.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getBanner(sign, timestamp, vs, category, id);
    }

    @Override
    public Observable<BaseBean<String>> establishRelation(String sign, String timestamp, UserRelation userRelation, String vs) {
        return RetrofitClient.getInstance().createService(ServiceIm.class).establishRelation(sign, timestamp, userRelation, vs);
    }
}
