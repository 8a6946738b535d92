/*
 * Supplies withdrawal records by calling the ServiceOrder Retrofit service.
 */
package com.obtaren.yinji.mine.invite.detail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.WithDrawRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MyWithdrawModel implements MyWithdrawContract.Model {

    @Override
    public Observable<BaseBean<ArrayList<WithDrawRes>>> selWithdrawDeposit(String sign, String time, String userId) {
        // Each call fetches the RetrofitClient instance, creates the service and passes sign, time
        // and userId through unchanged.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).selWithdrawDeposit(sign, time, userId);
    }
}
