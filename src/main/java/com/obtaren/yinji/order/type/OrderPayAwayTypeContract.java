/*
 * Defines the three roles of the payment screen: the Model returns RxJava Observables for the two
 * server calls, the Presenter starts them with the same arguments, and the View receives each
 * response.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderPayRequest;

import io.reactivex.Observable;

public interface OrderPayAwayTypeContract {
    interface Model {
        Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign, String time, String orderNo);

        Observable<BaseBean<AlipayBean>> orderPayByEzt(String sign, String time, OrderPayRequest orderPayRequest, String commodityOrderFlag);
    }

    /**
     * Each callback gets the whole BaseBean response, and the activity reads getData() from it.
     */
    interface View extends BaseView {
        void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> paddingPayOrderListRes);
        void orderPayByEzt(BaseBean<AlipayBean> baseBean);
    }

    interface Presenter {
        void getOrderInfoDetail(String sign, String time, String orderNo);
        void orderPayByEzt(String sign, String time, OrderPayRequest orderPayRequest, String commodityOrderFlag);

    }
}
