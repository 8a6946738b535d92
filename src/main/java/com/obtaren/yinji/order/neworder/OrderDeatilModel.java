/*
 * Maps each contract call one to one onto the ServiceOrder API obtained from the RetrofitClient
 * singleton, passing every argument through unchanged.
 */
package com.obtaren.yinji.order.neworder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderDeatilModel implements OrderDeatilContract.Model {
    @Override
    public Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign, String timestamp, String orderNo) {
        // The service is requested from the client on every call instead of being held in a field.
        // No threading is set here; the presenter chooses it.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderInfoDetail(sign, timestamp, orderNo);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> refundOrder(String sign, String timestamp, String orderNo, String refundReason) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).refundOrder(sign, timestamp, orderNo, refundReason);
    }
}
