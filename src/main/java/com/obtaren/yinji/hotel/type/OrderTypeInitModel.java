/*
 * Implements the model by forwarding each call, with its sign, time, request and permission
 * unchanged, to the ServiceOrder service obtained from the RetrofitClient singleton, and returns
 * that Observable to the caller without subscribing to it.
 */
package com.obtaren.yinji.hotel.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.CommodityInfoInit;
import com.obtaren.yinji.bean.CommodityInfoInitRequest;
import com.obtaren.yinji.bean.CommodityOrderRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderTypeInitModel implements OrderTypeInitContract.Model {


    @Override
    public Observable<BaseBean<CommodityInfoInit>> commodityInfoInit(String sign, String time, CommodityInfoInitRequest request, String permission) {
        // A service object is requested from the client on every call; no instance is kept in a
        // field.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).commodityInfoInit(sign, time, request, permission);
    }

    @Override
    public Observable<BaseBean<String>> saveCommodityOrder(String sign, String time, CommodityOrderRequest request, String permission) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).saveCommodityOrder(sign, time, request, permission);
    }
}
