/*
 * Ties together the three roles of the rzr selection screen. The presenter takes sign, timestamp
 * and user id, the model turns them into an Observable of the response, and the view receives the
 * resulting BaseBean.
 */
package com.obtaren.yinji.hotel.order.rzr;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.RzrRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SelectRzrContract {
    interface View extends BaseView {
        void getCustomerInfoList(BaseBean<ArrayList<RzrRes>> arrayListBaseBean);

    }

    interface Presenter {
        void getCustomerInfoList(String sign,String timestamp,String userid);
    }

    interface Model {
        Observable<BaseBean<ArrayList<RzrRes>>> getCustomerInfoList(String sign,String timestamp,String userid);
    }
}
