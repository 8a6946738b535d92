/*
 * Fetches service details by passing its four arguments, in order, to the ServiceHotel Retrofit
 * interface created from the shared RetrofitClient; the call runs only once the returned
 * Observable is subscribed.
 */
package com.obtaren.yinji.hotel.service;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.ServiceDetailRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class ServiceModel implements ServiceContract.Model {
    @Override
    public Observable<BaseBean<ServiceDetailRes>> getService(String sign, String timestamp, String param, String id) {
        return RetrofitClient.getInstance()
                .createService(ServiceHotel.class)
                .getService(sign,timestamp,param,id);
    }
}
