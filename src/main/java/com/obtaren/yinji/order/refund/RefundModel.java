/*
 * Builds each refund-screen request by getting a ServiceOrder service from RetrofitClient and
 * returning that service's Observable without subscribing, so threading and subscription are left
 * to the caller. Both methods pass their arguments through unchanged and in the same order.
 */
package com.obtaren.yinji.order.refund;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class RefundModel implements RefundContract.Model {


    /**
     * The four arguments go to ServiceOrder.refundOrder in the order they arrive, so a caller must
     * keep sign, timestamp, orderNo and reason in that order.
     */
    @Override public Observable<BaseBean<EmptyBean>> refundOrder(String sign, String timestamp, String orderNo, String reason) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class)
                .refundOrder(sign, timestamp, orderNo,reason);
    }

    /**
     * Asks for the hotel details belonging to orderNo; nothing is cached, so each call makes a new
     * request.
     */
    @Override public Observable<BaseBean<OrderCommentHotelBean>> getOrderHotel(String sign, String timestamp, String orderNo) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class)
                .getOrderHotel(sign,timestamp,orderNo);
    }
}
