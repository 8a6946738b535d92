/*
 * Groups the view, presenter and model interfaces for the remark-edit flow. The presenter takes
 * the same four arguments as the model, whose Observable result is delivered to the view.
 */
package com.obtaren.yinji.im.changenick;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.UserRequest;

import io.reactivex.Observable;

public class EditNickContract {

    interface View extends BaseView {
        void setRelation(BaseBean<String> data);
    }

    interface Presenter {
        void setRelation(String sign, String t, UserRequest userRequest, String vs);
    }

    interface Model {

        Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest userRequest, String vs);
    }
}
