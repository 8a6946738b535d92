/*
 * Builds the ServiceAccount service from the shared RetrofitClient and returns its getRzrList
 * observable for the given sign, timestamp and user id; nothing is sent until the presenter
 * subscribes.
 */
package com.obtaren.yinji.hotel.order.rzr;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SelectRzrModel implements SelectRzrContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<RzrRes>>> getCustomerInfoList(String sign, String timestamp, String userid) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getRzrList(sign,timestamp,userid);
    }
}
