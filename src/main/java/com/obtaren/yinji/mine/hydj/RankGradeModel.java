/*
 * Model that builds the account service from RetrofitClient.getInstance() and returns its
 * getVipLevel request, passing the four arguments unchanged; with Retrofit's RxJava adapter, the
 * request goes out only when something subscribes.
 */
package com.obtaren.yinji.mine.hydj;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class RankGradeModel implements RankGradeContract.Model {
    @Override
    public Observable<BaseBean<VipPointRes>> getRankGrade(String sign, String timeStamp, String type, String userId) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getVipLevel(sign,timeStamp,type,userId);
    }
}
