/*
 * Each method gets a ServiceAccount from the RetrofitClient singleton and returns its Observable
 * unchanged, passing the token, time and other arguments through in order. The request runs only
 * once the presenter subscribes.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RzrModel implements RzrContract.Model {

    @Override
    public Observable<BaseBean<ArrayList<RzrRes>>> getCustomerInfoList(String token, String time, String userid) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getRzrList(token, time, userid);
    }

    @Override
    public Observable<BaseBean<String>> updateCustomerInfo(String token, String time, AddCustomerInfo accountBean, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).updateCustomerInfo(token, time, accountBean, vs);
    }

    @Override
    public Observable<BaseBean<String>> deleteCustomerInfo(String token, String time, String id) {
        // Deleting goes to the deleteUserInfo endpoint with the record id.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).deleteUserInfo(token, time, id);
    }
}
