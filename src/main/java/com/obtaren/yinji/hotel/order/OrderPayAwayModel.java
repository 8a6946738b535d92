/*
 * Implements the payment model by forwarding each of the five calls, with its arguments unchanged,
 * to the matching method of the order service from the shared Retrofit client. Each call builds
 * the service anew from the singleton client, so this class keeps no state.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.KjtAppPayBean;
import com.obtaren.yinji.bean.OrderNoBean;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.bean.OrderPayRequest2;
import com.obtaren.yinji.bean.PayRes;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderPayAwayModel implements OrderPayAwayContract.Model {
    @Override
    public Observable<BaseBean<OrderNoBean>> orderDetail(String timestamp, String signature, String java) {
        // Only the timestamp, signature and string argument are sent for the order-detail lookup.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderDetail( timestamp,signature,java);
    }

    @Override
    public Observable<BaseBean<PayRes>> orderPay(String timestamp, String signature, OrderPayRequest orderPayRequest, String java) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderPay( timestamp,signature,orderPayRequest,java);
    }

    @Override
    public Observable<BaseBean<AlipayBean>> orderPayByEzt(String timestamp, String signature, OrderPayRequest request, String java) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderPayByEzt(timestamp,signature,request,java);
    }

    @Override
    public Observable<BaseBean<KjtAppPayBean>> kjtAppPay(String timestamp, String signature, OrderPayRequest2 request, String java) {
        // The OrderPayRequest2 body passes through untouched; any field filling happens before
        // this call.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).kjtAppPay(timestamp,signature,request,java);
    }

    @Override
    public Observable<BaseBean<PayOrderStatusBean>> getOrderStatus(String timestamp, String signature, String java) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderStatus(timestamp,signature,java);
    }
}
