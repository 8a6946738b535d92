/*
 * Passes the eight parameters unchanged to ServiceAccount.getUseYhqList, on a service built by the
 * RetrofitClient singleton, and returns that Observable. It does not subscribe, so the presenter's
 * subscribe is what sends the request.
 */
package com.obtaren.yinji.hotel.ordernew;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class UseYhqModel implements UseYhqContract.Model {


    @Override
    public Observable<BaseBean<ArrayList<YhqListRes>>> getUseYhqList(String sign, String timestamp, String userId,
                                                                     String hotelId, String consumption, String commodityTypeId,
                                                                     String type, String commodityId) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getUseYhqList(sign,
                timestamp, userId, hotelId, consumption, commodityTypeId,
                type, commodityId);
    }
}
