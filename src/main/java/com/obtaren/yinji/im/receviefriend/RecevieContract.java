/*
 * Groups the model, view and presenter interfaces for the friend-request screen. selRelation
 * fetches the request list, and setRelation changes a relation with a signed request. Each
 * presenter method mirrors the model method and hands its result to the view method of the same
 * name.
 */
package com.obtaren.yinji.im.receviefriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.bean.UserRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RecevieContract {
    interface Model {
        Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest userRequest, String vs);

        Observable<BaseBean<ArrayList<UserRes>>> selRelation(String sign, String t, String userId);
    }

    interface View extends BaseView {
        void setRelation(BaseBean<String> response);

        void selRelation(BaseBean<ArrayList<UserRes>> response);

    }

    interface Presenter {
        void setRelation(String sign, String t, UserRequest userRequest, String vs);

        void selRelation(String sign, String t, String userId);
    }
}
