/*
 * Forwards each order call unchanged to the ServiceHotel API obtained from the shared
 * RetrofitClient and returns its observable for the presenter to subscribe to. A service instance
 * is requested on every call rather than kept in a field.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.OrderStatusRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class GoodsOrderModel implements GoodsOrderContract.Model {
    @Override
    public Observable<BaseBean<OrderBean>> preOrder(String token, String userId, OrderRequest orderRequest, String commodityTypeId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).preOrder(token, userId, orderRequest, commodityTypeId);
    }

    @Override
    public Observable<BaseBean<PayOrderStatusBean>> queryOrderStatus(String token, String userId, OrderStatusRequest orderStatusRequest, String commodityTypeId) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).queryOrderStatus(token, userId, orderStatusRequest, commodityTypeId);
    }

}
