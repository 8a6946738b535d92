/*
 * Declares the contract for the friend request screen, with two calls each seen from the view,
 * presenter and model. setRelation carries a UserRequest body and establishRelation a UserRelation
 * body. Both also take a sign, a timestamp and a vs value, and both answer with a BaseBean of
 * String.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.bean.UserRequest;

import io.reactivex.Observable;

public interface AddFriendDetailContract {

    interface View extends BaseView {

        void setRelation(BaseBean<String> res);

        void establishRelation(BaseBean<String> res);
    }

    interface Presenter {

        void setRelation(String sign, String t, UserRequest res, String vs );

        void establishRelation(String sign, String t, UserRelation res, String vs );
    }

    interface Model {

        Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest res, String vs);

        Observable<BaseBean<String>> establishRelation(String sign, String t, UserRelation res, String vs);
    }
}
