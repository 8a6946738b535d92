/*
 * Data source for the home screen. Each method builds the ServiceHotel Retrofit interface from the
 * shared RetrofitClient instance and returns the matching call as an RxJava Observable. Token,
 * user id, request body and signature are passed through unchanged. Nothing is subscribed here:
 * the presenter applies schedulers and lifecycle binding, and its subscribe is what sends the
 * request.
 */
package com.obtaren.yinji.home;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.bean.HotelPageSelectRequestB;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HomeModel implements HomeContract.Model {
    /**
     * Paged hotel query that returns a plain list. Compare getHomePageHotelList, which takes the B
     * request type and returns a total wrapper instead.
     */
    @Override
    public Observable<BaseBean<ArrayList<HomeHotelRes>>> getHotelList(String token, String userId, HotelPageSelectRequest hotelPageSelectRequest, String sign) {
       return RetrofitClient.getInstance().createService(ServiceHotel.class)
               .homePageSelectByPage(token,userId,hotelPageSelectRequest,sign);
    }

    @Override
    public Observable<BaseBean<ArrayList<BannerRes>>> getBanner(String token, String userId, String sign) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class)
                .getBanner( token,  userId,  sign);
    }

    /**
     * addFav and cancleFav take the same AddFavRequest type and differ only in the service method
     * they call.
     */
    @Override
    public Observable<BaseBean<EmptyBean>> addFav(String token, String userId, AddFavRequest addFavRequest, String sign) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class)
                .addFav(token,userId,addFavRequest,sign);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> cancleFav(String token, String userId, AddFavRequest addFavRequest, String sign) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class)
                .cancleFav(token,userId,addFavRequest,sign);
    }

    @Override
    public Observable<BaseBean<HomeHotelResTotal>> getHomePageHotelList(String token, String userId, HotelPageSelectRequestB hotelPageSelectRequestB, String sign) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class)
                .homePageHotelList(token,userId,hotelPageSelectRequestB,sign);
    }
}
