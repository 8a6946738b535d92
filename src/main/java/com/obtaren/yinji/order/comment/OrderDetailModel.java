/*
 * Fetches order details and sends refund requests. Each call builds the ServiceOrder API from the
 * shared RetrofitClient instance and returns its Observable unchanged, adding no threading or
 * error handling here.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderDetailModel implements OrderDetailContract.Model {
    @Override
    public Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign, String timeStamp, String orderNo) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderInfoDetail(sign,timeStamp,orderNo);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> refundOrder(String sign, String timeStamp, String orderNo, String reason) {
        // The arguments reach the service in the order received: sign, timestamp, order number,
        // reason.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).refundOrder(sign,timeStamp,orderNo,reason) ;
    }
}
