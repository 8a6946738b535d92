/*
 * Defines the three roles of the refund screen: the Model makes the two requests and returns
 * Observables, the Presenter starts them, and the View receives each reply through a method with
 * the same name as the request.
 */
package com.obtaren.yinji.order.refund;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderCommentHotelBean;

import io.reactivex.Observable;

public interface RefundContract {
    interface View extends BaseView {
        /**
         * Called only with a reply the presenter's subscriber passed on to onNextImpl.
         */
        void refundOrder(BaseBean<EmptyBean> bean);
        void getOrderHotel(BaseBean<OrderCommentHotelBean> bean);

    }

    interface Model {
        /**
         * sign and timestamp form a pair built by the caller; reason is the free text the user
         * typed.
         */
        Observable<BaseBean<EmptyBean>>refundOrder(String sign,String timestamp,String orderNo,String reason);
        Observable<BaseBean<OrderCommentHotelBean>> getOrderHotel(String sign, String timestamp, String orderNo);
    }

    interface Presenter {
        void refundOrder(String sign,String timestamp,String orderNo,String reason);

        void getOrderHotel(String sign, String timestamp, String orderNo);
    }
}
