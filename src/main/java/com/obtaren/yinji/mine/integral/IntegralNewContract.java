/*
 * Declares a points-only variant of IntegralContract. The View receives a points response, and the
 * Model and Presenter take the same five request strings, with no balance request.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.PdRes;

import io.reactivex.Observable;

public class IntegralNewContract {
    interface View extends BaseView {

        void getIntegralDetail(BaseBean<PdRes> object);
    }

    interface Model {
        Observable<BaseBean<PdRes>> getIntegralDetail(String sign, String time, String schno, String startDate, String endDate);
    }

    interface Presenter {
        void getIntegralDetail(String sign, String time, String schno, String startDate, String endDate);
    }
}
