/*
 * Forwards add and update requests to the ServiceAccount API obtained from RetrofitClient, passing
 * the signature, timestamp, body and vs through unchanged. Each call asks the client for a service
 * instance and returns the resulting Observable without subscribing; the presenter does that.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class AddRzrModel implements AddRzrContract.Model {

    @Override
    public Observable<BaseBean<String>> addRzrInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).addCustomerInfo(sign, time, addCustomerInfo, vs);
    }

    @Override
    public Observable<BaseBean<String>> updateCustomerInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).updateCustomerInfo(sign, time, addCustomerInfo, vs);
    }
}
