/*
 * Declares the three roles behind the points and spending history screens: a Model that returns
 * server responses as Observables, a Presenter that takes the same request arguments, and a View
 * that receives each parsed BaseBean response. Each Presenter request has a Model call and a View
 * callback with the same name.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.OrderDetail;
import com.obtaren.yinji.bean.PdRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IntegralContract {
    interface View extends BaseView {

        void getIntegralDetail(BaseBean<PdRes> object);
        void getBalanceDetail(BaseBean<ArrayList<OrderDetail>> object);
    }

    interface Model {
        Observable<BaseBean<PdRes>> getIntegralDetail(String sign, String time, String schno, String startDate, String endDate);
        Observable<BaseBean<ArrayList<OrderDetail>>> getBalanceDetail(String sign, String time, String schno, String user, String order);
    }

    interface Presenter {
        void getIntegralDetail(String sign, String time, String schno, String startDate, String endDate);
        void getBalanceDetail(String sign, String time, String schno, String user, String order);
    }
}
