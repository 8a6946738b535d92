/*
 * Turns the order contract's model calls into ServiceOrder calls from the shared RetrofitClient
 * and returns the Observables unsubscribed. The presenter chooses threads and subscribes to them.
 */
package com.obtaren.yinji.order.ordertype;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderTypeRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderTypeModel implements OrderTypeContract.Model {
    /**
     * 按支付状态获取订单列表
     */
    @Override
    public Observable<BaseBean<MapList>> orderListByPayStatu_V2(String token, String userId, OrderTypeRequest request, String commodityType) {
        // A service is created on each call rather than cached; token and userId are passed
        // through as given.
        ServiceOrder service = RetrofitClient.getInstance().createService(ServiceOrder.class);
        return service.orderListByPayStatu_V2(token, userId,request, commodityType);
    }

    /**
     * 退款
     */
    @Override
    public Observable<BaseBean<EmptyBean>> refundOrder(String token, String userId, String id, String reason) {
        ServiceOrder service = RetrofitClient.getInstance().createService(ServiceOrder.class);
        return service.refundOrder(token, userId, id, reason);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> deleteOrder(String token, String userId, String id) {
        ServiceOrder service = RetrofitClient.getInstance().createService(ServiceOrder.class);
        return service.deleteOrder(token, userId, id);
    }
}
