/*
 * Defines the three roles of the order-detail screen. The model turns a signed request into an
 * Observable, the presenter starts requests without returning anything, and the view receives each
 * finished response as a BaseBean.
 */
package com.obtaren.yinji.order.neworder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;

import io.reactivex.Observable;

public interface OrderDeatilContract {

    interface Model {
        Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign, String timestamp, String orderNo);

        /**
         * The payload type is EmptyBean, so the view gets back only the response wrapper rather
         * than order data.
         */
        Observable<BaseBean<EmptyBean>> refundOrder(String sign, String timestamp, String orderNo, String refundReason);
    }

    interface View extends BaseView {
        void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> baseBean);

        void refundOrder(BaseBean<EmptyBean> baseBean);
    }

    interface Presenter {
        void getOrderInfoDetail(String sign, String timestamp, String orderNo);

        void refundOrder(String sign, String timestamp, String orderNo, String refundReason);
    }
}
