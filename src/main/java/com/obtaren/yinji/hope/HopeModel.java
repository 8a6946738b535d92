/*
 * Maps each contract call one-to-one onto the ServiceHotel Retrofit interface obtained from the
 * RetrofitClient singleton, passing all arguments through unchanged. The service is requested from
 * createService on every call. This class holds no state of its own.
 */
package com.obtaren.yinji.hope;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HopeModel implements HopeContract.Model {

    @Override
    public Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String t, String userId) {
        // Favourites map to searchFav.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).searchFav(sign, t, userId);
    }

    @Override
    public Observable<BaseBean<ArrayList<HotelFavRes>>> getLiveList(String sign, String t, String userId) {
        // The stayed-at list maps to searchLived.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).searchLived(sign, t, userId);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> addFav(String sign, String t, AddFavRequest addFavRequest, String version) {
        // Sign, timestamp, body and version are forwarded to addFav in the same order.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).addFav(sign, t, addFavRequest, version);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> cancleFav(String sign, String t, AddFavRequest addFavRequest, String version) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).cancleFav(sign, t, addFavRequest, version);
    }
}
