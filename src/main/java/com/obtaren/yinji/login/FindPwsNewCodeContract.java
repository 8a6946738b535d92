/*
 * Declares the three MVP roles for setting a new password: the model returns an Observable of the
 * server reply, the presenter starts the request, and the view receives the reply.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface FindPwsNewCodeContract {
    interface View extends BaseView {
        void setNewPws(BaseBean<EmptyBean> baseBean);
    }

    interface Model {
        Observable<BaseBean<EmptyBean>> setNewPws(String password, String sign, UserPwdVo userPwdVo, String vs);
    }

    interface Presenter {
        void setNewPws(String password, String sign, UserPwdVo userPwdVo, String vs);
    }
}
