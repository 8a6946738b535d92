/*
 * Builds the order-list call through the shared Retrofit client's hotel service and returns it as
 * an Observable, passing the sign, timestamp, request body and version through unchanged.
 */
package com.obtaren.yinji.hotel.orderlist;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class OrderListModel implements OrderListContract.Model {
    @Override
    public Observable<BaseBean<OrderLIstBean>> getMyCommodityOrderList(String sign, String dateTime, GetOrderListRequest request,String version) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getMyCommodityOrderList(sign, dateTime, request,version);
    }

}
