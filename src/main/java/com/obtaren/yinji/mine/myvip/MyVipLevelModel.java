/*
 * Sends the membership-level request through the shared Retrofit client, passing the four strings
 * through unchanged.
 */
package com.obtaren.yinji.mine.myvip;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class MyVipLevelModel implements MyVipLevelContract.Model {
    @Override
    public Observable<BaseBean<VipPointRes>> getUserVip(String sign, String time, String diff, String userid) {
        // A ServiceAccount service is created on each call and its Observable is returned. No
        // request is sent until the presenter subscribes.
        return RetrofitClient.getInstance().createService(ServiceAccount.class)
                .getVipLevel(sign, time, diff, userid);
    }
}
