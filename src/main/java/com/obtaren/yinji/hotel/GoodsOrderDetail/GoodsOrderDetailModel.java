/*
 * Builds the hotel service from the shared Retrofit client on each call and returns its
 * order-detail Observable unsubscribed, so nothing is sent until the presenter subscribes.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class GoodsOrderDetailModel implements GoodsOrderDetailContract.Model {

    @Override
    public Observable<BaseBean<GoodsOrderDetailBean>> getCommodityOrderDetail(String sign, String time, String orderNo, String hotelid) {
       return RetrofitClient.getInstance().createService(ServiceHotel.class)
               .getCommodityOrderDetail(sign,time, orderNo, hotelid);
    }
}
