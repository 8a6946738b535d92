/*
 * Turns each password request into a call on the ServiceAccount Retrofit service from the
 * RetrofitClient singleton. It returns the Observable for the presenter to subscribe to.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class SetNewPwsModel implements SetNewPwsContract.Model {

    /**
     * 设置登录密码
     */
    @Override
    public Observable<BaseBean<EmptyBean>> setNewPws(String sign, String t, UserPwdVo userPwdVo, String vs) {


        return RetrofitClient.getInstance().createService(ServiceAccount.class).setPwd(sign,t,userPwdVo,vs);
    }


    /**
     * 设置支付密码
     */
    @Override
    public Observable<BaseBean<EmptyBean>> setPayPWs(String sign, String t, UserPwdVo userPwdVo, String vs) {


        // Same arguments as setNewPws, sent through the service's setPayPwd endpoint.
        return RetrofitClient.getInstance().createService(ServiceAccount.class).setPayPwd(sign,t,userPwdVo,vs);
    }
}
