/*
 * Turns a past-stays request into a call on the ServiceOrder Retrofit service and returns the
 * Observable unsubscribed, so the caller chooses threads and lifetime.
 */
package com.obtaren.yinji.mine.czjd;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.CzRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CzjdModel implements CzjdContract.Model{

    @Override
    public Observable<BaseBean<ArrayList<CzRes>>> getHotelList(String sign, String timestamp, String userId) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getHotelList(sign,timestamp,userId);
    }
}
