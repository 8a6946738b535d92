/*
 * Implements the order-initialisation model by forwarding each call, with its arguments unchanged,
 * to the order service built by the shared Retrofit client.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderInitRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderInitModel implements OrderInitContract.Model {
    @Override
    public Observable<BaseBean<OrderInfoInitRes>> orderInfoInit(String timestamp, String signature, OrderInitRequest orderInitRequest, String java) {
        // A service instance is requested from the singleton client on every call, not cached
        // here.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderInfoInit(timestamp,signature,orderInitRequest, java);
    }

    @Override
    public Observable<BaseBean<String>> payOrder(String timestamp, String signature, OrderInitNewRequest orderInitRequest, String java) {
        // The payOrder role is served by the service's saveOrder endpoint, not an endpoint named
        // payOrder.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrder(timestamp,signature,orderInitRequest, java);
    }
}
