/*
 * Maps each favourites request to the hotel service created from the shared Retrofit client. The
 * list request goes to searchFav, adding goes to addFav and cancelling goes to cancleFav, with
 * every argument passed through unchanged.
 */
package com.obtaren.yinji.mine.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class LoveHotelModel implements LoveHotelContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String t, String userId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).searchFav(sign, t, userId);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> addFav(String sign, String t, AddFavRequest afr, String vs) {
        // Add and cancel send identical arguments; the two are told apart only by which service
        // method is called.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).addFav(sign, t, afr, vs);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> cancleFav(String sign, String t, AddFavRequest afr, String vs) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).cancleFav(sign, t, afr, vs);
    }
}
