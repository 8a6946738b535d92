/*
 * Declares the model, view and presenter roles for paying an order and checking its state. Five
 * requests each go from presenter to model to view with the same timestamp and signature
 * arguments. The view has one extra callback, orderReturn, which is fed from the failure path of
 * orderPayByEzt instead of by a request of its own.
 */
package com.obtaren.yinji.hotel.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.KjtAppPayBean;
import com.obtaren.yinji.bean.OrderNoBean;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.bean.OrderPayRequest2;
import com.obtaren.yinji.bean.PayRes;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;

import io.reactivex.Observable;

public interface OrderPayAwayContract {
    interface Model {
        Observable<BaseBean<PayRes>> orderPay(String timestamp, String signature, OrderPayRequest orderPayRequest, String java);
        /**
         * These calls carry no request body, only the timestamp, signature and string argument.
         */
        Observable<BaseBean<OrderNoBean>> orderDetail(String timestamp, String signature,String java);
        Observable<BaseBean<AlipayBean>> orderPayByEzt(String timestamp, String signature, OrderPayRequest request, String java);
        /**
         * This call takes OrderPayRequest2, unlike the OrderPayRequest used by orderPay and
         * orderPayByEzt.
         */
        Observable<BaseBean<KjtAppPayBean>> kjtAppPay(String timestamp, String signature, OrderPayRequest2 request, String java);
        Observable<BaseBean<PayOrderStatusBean>> getOrderStatus(String timestamp, String signature, String java);

    }

    interface View extends BaseView {
        void orderPay(BaseBean<PayRes> data);
        void orderDetail(BaseBean<OrderNoBean> data);
        void orderPayByEzt(BaseBean<AlipayBean> data);
        void kjtAppPay(BaseBean<KjtAppPayBean> data);
        /**
         * Receives the same bean type as orderPayByEzt, but only when that request's response goes
         * down the presenter's error path.
         */
        void orderReturn (BaseBean<AlipayBean> data);
        void getOrderStatus (BaseBean<PayOrderStatusBean> data);
    }

    interface Presenter {
        void orderPay(String timestamp, String signature, OrderPayRequest orderPayRequest, String java);
        void orderDetail(String timestamp, String signature,String java);
        void orderPayByEzt(String timestamp, String signature, OrderPayRequest orderPayRequest, String java);
        void kjtAppPay(String timestamp, String signature, OrderPayRequest2 orderPayRequest, String java);
        void getOrderStatus(String timestamp, String signature,String java);
    }
}
