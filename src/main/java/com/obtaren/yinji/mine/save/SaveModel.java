/*
 * Maps each favourite-hotel request onto ServiceHotel, creating the service from the
 * RetrofitClient singleton on every call and returning the Observable without subscribing;
 * SavePresenter does the subscribing.
 */
package com.obtaren.yinji.mine.save;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SaveModel implements SaveContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String timestamp, String userId) {
        // The list request goes to the service's searchFav method and, unlike add and cancel,
        // takes no vs argument.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).searchFav(sign, timestamp, userId);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> addFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).addFav(sign, timestamp, addFavRequest, vs);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> cancleFav(String sign, String timestamp, AddFavRequest addFavRequest, String vs) {
        // Cancel sends the same AddFavRequest shape as add; only the service method differs.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).cancleFav(sign, timestamp, addFavRequest, vs);
    }
}
