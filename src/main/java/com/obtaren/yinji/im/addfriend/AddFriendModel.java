/*
 * Turns the user search into a ServiceIm request obtained from RetrofitClient. It passes the sign,
 * timestamp, caller id and phone-or-nickname text through unchanged and returns the reply as an
 * Observable.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.FriendRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

public class AddFriendModel implements AddFriendContract.Model {

    @Override
    public Observable<BaseBean<FriendRes>> queryUserByPhoneOrNick(String sign, String t, String userId, String phoneOrNick) {

        return RetrofitClient.getInstance().createService(ServiceIm.class).queryUserByPhoneOrNick(sign, t,userId, phoneOrNick);
    }
}
