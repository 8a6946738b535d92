/*
 * Groups the MVP roles of the recharge screen: the model returns the recharge response as an
 * Observable, the presenter takes the same sign, t, request and vs arguments and subscribes, and
 * the view receives the response.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.PayYxkRequest;

import io.reactivex.Observable;

public interface RechargeYxkContract {

    interface View extends BaseView {

        void recharge(BaseBean<EmptyBean> baseBean);
    }

    interface Model {

        Observable<BaseBean<EmptyBean>> recharge(String sign, String t, PayYxkRequest request, String vs);
    }

    interface Presenter {


 void recharge(String sign, String t, PayYxkRequest request, String vs);
    }

}
