/*
 * Turns each contract request into a Retrofit call on ServiceAccount, passing all five arguments
 * through in the same order. A service is created from the shared RetrofitClient on each call. The
 * returned Observable sends nothing until the presenter subscribes to it.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.OrderDetail;
import com.obtaren.yinji.bean.PdRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class IntegralModel implements IntegralContract.Model {

    @Override
    public Observable<BaseBean<PdRes>> getIntegralDetail(String sign, String time, String userId, String startDate, String endDate) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getPointsDetail(sign, time, userId, startDate, endDate);
    }

    @Override
    public Observable<BaseBean<ArrayList<OrderDetail>>> getBalanceDetail(String sign, String time, String userId, String startDate, String endDate){
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getBalanceDetail(sign, time, userId,  startDate, endDate);
    }
}
