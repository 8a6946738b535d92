/*
 * Sends the remark update by passing the signature, timestamp, request body and version string
 * unchanged to ServiceIm.setRelation, using the shared RetrofitClient instance.
 */
package com.obtaren.yinji.im.changenick;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

public class EditNickModel implements EditNickContract.Model{


    @Override
    public Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest userRequest, String vs) {
        // A new service object is requested from the client on every call.
        return RetrofitClient.getInstance().createService(ServiceIm.class).setRelation(sign,t,userRequest,vs);
    }
}
