/*
 * Turns the two friend request calls into ServiceIm requests, passing the sign, timestamp, body
 * and vs through unchanged. A service is obtained from RetrofitClient on every call, and
 * AddFriendDetailPresenter subscribes to the returned Observable.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

public class AddFriendDetailModel implements AddFriendDetailContract.Model{

    @Override
    public Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest res, String vs) {
        return RetrofitClient.getInstance().createService(ServiceIm.class).setRelation(sign, t,res, vs);
    }

    @Override
    public Observable<BaseBean<String>> establishRelation(String sign, String t, UserRelation res, String vs) {
        return RetrofitClient.getInstance().createService(ServiceIm.class).establishRelation(sign, t,res, vs);
    }

}
