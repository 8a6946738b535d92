/*
 * Fetches a goods item by passing the signature, timestamp, request body and vs value unchanged to
 * ServiceHotel's selectCommodityInfoById through the shared RetrofitClient, and returns the
 * Observable without subscribing to it.
 */
package com.obtaren.yinji.hotel.GoodsDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.GoodsDetailBean;
import com.obtaren.yinji.bean.HotelGoodsDetailSelectRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class GoodsDetailModel implements GoodsDetailContract.Model {
    @Override
    public Observable<BaseBean<GoodsDetailBean>> selectCommodityInfoById(String sign, String timeStamp, HotelGoodsDetailSelectRequest hotelGoodsDetailSelectRequest, String vs) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).selectCommodityInfoById(sign, timeStamp, hotelGoodsDetailSelectRequest, vs);
    }
}
