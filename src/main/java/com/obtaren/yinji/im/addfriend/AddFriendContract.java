/*
 * Declares the three roles of the user search. The presenter takes the sign, timestamp, caller id
 * and search text, the model returns the reply as an Observable, and the view receives it.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.FriendRes;

import io.reactivex.Observable;

public interface AddFriendContract {

    interface View extends BaseView {

        void queryUserByPhoneOrNick(BaseBean<FriendRes> res);
    }

    interface Presenter {

        void queryUserByPhoneOrNick(String sign, String t, String userId, String phoneOrNick);
    }

    interface Model {

        Observable<BaseBean<FriendRes>> queryUserByPhoneOrNick(String sign, String t, String userId, String phoneOrNick);
    }
}
