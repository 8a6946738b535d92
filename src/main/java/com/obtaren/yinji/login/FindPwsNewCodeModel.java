/*
 * Maps the set-new-password call onto ServiceAccount's forgetPwd endpoint. It gets the service
 * from the shared RetrofitClient on each call and returns that Observable to the presenter
 * unchanged.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class FindPwsNewCodeModel implements FindPwsNewCodeContract.Model{
    @Override
    public Observable<BaseBean<EmptyBean>> setNewPws(String password, String sign, UserPwdVo userPwdVo, String vs) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).forgetPwd(password,sign,
                userPwdVo,vs);
    }
}
