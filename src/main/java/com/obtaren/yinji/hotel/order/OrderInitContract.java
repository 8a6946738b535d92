/*
 * Declares the model, view and presenter roles for order initialisation and order submission. The
 * presenter takes a timestamp, signature, request body and a string argument and passes them
 * unchanged to the model, which returns observables. The presenter then hands each result bean to
 * the view method of the same name.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderInitRequest;

import io.reactivex.Observable;

public interface OrderInitContract {
    interface Model {
        /**
         * Each model call yields an observable of the wrapped response; the presenter subscribes
         * to it.
         */
        Observable<BaseBean<OrderInfoInitRes>> orderInfoInit(String timestamp, String signature, OrderInitRequest orderInitRequest, String java);
        Observable<BaseBean<String>> payOrder(String timestamp, String signature, OrderInitNewRequest orderInitRequest, String java);
    }

    interface View extends BaseView {
        void orderInfoInit(BaseBean<OrderInfoInitRes> data);
        void payOrder(BaseBean<String> data);

    }

    interface Presenter {
        void orderInfoInit(String timestamp, String signature, OrderInitRequest orderInitRequest, String java);
        void payOrder(String timestamp, String signature, OrderInitNewRequest orderInitRequest, String java);

    }
}
