/*
 * Defines the three MVP roles for the password screen. The Presenter takes sign, t, UserPwdVo and
 * vs and passes them unchanged to the Model, whose Observables carry the server reply. The View
 * then gets that reply through its matching callback.
 */
package com.obtaren.yinji.mine.newpws;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;

import io.reactivex.Observable;

public interface SetNewPwsContract {


    /**
     * view接口
     */
    interface View extends BaseView {

        void setNewPws(BaseBean<EmptyBean> baseBean);


        void setPayPws(BaseBean<EmptyBean> baseBean);


    }


    /**
     * model接口
     */

    interface Model {


        /**
         * sign must be computed from the same t that is passed here.
         */
        Observable<BaseBean<EmptyBean>> setNewPws(String sign, String t, UserPwdVo userPwdVo, String vs);


        Observable<BaseBean<EmptyBean>> setPayPWs(String sign, String t, UserPwdVo userPwdVo, String vs);


    }


    /**
     * presenter接口
     */

    interface Presenter {

        void setNewPws(String sign, String t, UserPwdVo userPwdVo, String vs);


        void setPayPWs(String sign, String t, UserPwdVo userPwdVo, String vs);
    }
}
