/*
 * Maps each contract call straight onto the matching ServiceOrder endpoint and passes every
 * argument on unchanged.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderPayAwayTypeModel implements OrderPayAwayTypeContract.Model {
    @Override
    public Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign, String time, String orderNo) {
        // A service is created from the RetrofitClient singleton on each call; with Retrofit's
        // RxJava adapter the request runs only when the returned Observable is subscribed.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderInfoDetail(sign,time,orderNo);
    }

    @Override
    public Observable<BaseBean<AlipayBean>> orderPayByEzt(String sign, String time, OrderPayRequest orderPayRequest, String commodityOrderFlag) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderPayByEzt(sign, time, orderPayRequest, commodityOrderFlag);
    }
}
