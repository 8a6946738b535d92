/*
 * Gets the invite summary by calling the myInvite endpoint of ServiceOrder through the shared
 * RetrofitClient, passing the sign, time, request body and vs through unchanged.
 */
package com.obtaren.yinji.mine.invite;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.MyInviteBean;
import com.obtaren.yinji.bean.MyInviteRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class InviteMode implements InviteContract.Model {
    @Override
    public Observable<BaseBean<MyInviteBean>> getMyInvite(String sign, String time, MyInviteRequest request, String vs) {
        // The returned Observable does not send the request until someone subscribes to it, which
        // the presenter does.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).myInvite(sign,
                time,request, vs);
    }
}
