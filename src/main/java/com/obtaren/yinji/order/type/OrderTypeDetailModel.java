/*
 * Forwards each order call, with its arguments unchanged, to the ServiceOrder service obtained
 * from the RetrofitClient singleton, and returns that service's Observable as is. It adds no
 * threading, error handling or caching of its own; the presenter applies scheduling and
 * subscription.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddPayRequest;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderTypeDetailModel implements OrderTypeDetailContract.Model {
    @Override
    public Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String token, String orderId, String orderType) {
        // The service is requested from the client on every call rather than held in a field.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getOrderInfoDetail(token, orderId, orderType);
    }

    @Override
    public Observable<BaseBean<String>> addCommodityOrder(String token, String orderId, AddPayRequest request, String remark) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).addCommodityOrder(token, orderId, request, remark);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> refundOrder(String token, String orderId, String commoditys, String cancelBillReason) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).refundOrder(token, orderId, commoditys, cancelBillReason);
    }
}
