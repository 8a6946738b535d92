/*
 * Fetches one page of the commodity list by creating the ServiceHotel Retrofit service from
 * RetrofitClient.getInstance() and returning its Observable without subscribing. Nothing is sent
 * until the presenter subscribes.
 */
package com.obtaren.yinji.hotel.fragment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.ClassLicstRequest;
import com.obtaren.yinji.bean.ClassListBean;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class ClassListModel implements ClassListContract.Model {


    @Override
    public Observable<BaseBean<ClassListBean>> getCommodityInfoList(String sign, String time, ClassLicstRequest request, String vs) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getCommodityInfoList(sign,time,request,vs);
    }


}
