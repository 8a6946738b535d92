/*
 * Thin data layer for the KTV screen. Each method takes a Retrofit service from the shared
 * RetrofitClient and returns its Observable unchanged. Threading, subscription and disposal are
 * left to KtvPresenter.
 */
package com.obtaren.yinji.hotel.ktv;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

import java.util.ArrayList;

public class KtvModel implements KtvContract.Model{
    @Override
    public Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(String sign, String t, String hotelId, String category, String userId) {
        // The signature, timestamp, hotel id, category and user id go to the hotel service exactly
        // as the fragment built them.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectDepartmentDetail(sign, t, hotelId, category, userId);
    }

    @Override
    public Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String sign, String t, String sort, String type, String keyId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getBanner(sign, t, sort, type, keyId);
    }

    @Override
    public Observable<BaseBean<String>> establishRelation(String es, String t, UserRelation userRelation, String vs) {
        // es is the signature built by the fragment's esSign over the same fields that
        // userRelation carries.
        return RetrofitClient.getInstance().createService(ServiceIm.class).establishRelation(es, t, userRelation, vs);
    }
}
