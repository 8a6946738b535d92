/*
 * Defines the three roles of the order-detail screen. Model returns observables for loading an
 * order and for requesting its refund. Presenter takes the same arguments and returns nothing, and
 * View receives each result as a BaseBean.
 */
package com.obtaren.yinji.order.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;

import io.reactivex.Observable;

public interface OrderDetailContract {

    interface Model {
        Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String sign,String timeStamp,String orderNo);
        /**
         * reason is passed through as given; the activity sends an empty string.
         */
        Observable<BaseBean<EmptyBean>> refundOrder(String sign,String timeStamp,String orderNo,String reason);

    }

    interface View extends BaseView {
        void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> bean);
        void refundOrder(BaseBean<EmptyBean> bean);

    }

    interface Presenter  {
        void getOrderInfoDetail(String sign,String timeStamp,String orderNo);
        void refundOrder(String sign,String timeStamp,String orderNo,String reason);

    }

}
