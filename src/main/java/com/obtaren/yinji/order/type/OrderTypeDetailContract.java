/*
 * Splits the order detail screen into three roles: the View receives results, the Presenter
 * accepts requests and the Model returns RxJava Observables. Each operation (loading order
 * details, adding a commodity order, requesting a refund) has a method of the same name in all
 * three interfaces, and the Presenter and Model versions take the same arguments.
 */
package com.obtaren.yinji.order.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddPayRequest;
import com.obtaren.yinji.bean.OrderInfoDetailRes;

import io.reactivex.Observable;

public interface OrderTypeDetailContract {
    interface View extends BaseView {
        /**
         * Receives the whole BaseBean rather than its payload, so any unwrapping happens in the
         * View.
         */
        void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> res);
        void addCommodityOrder(BaseBean<String> res);
        void refundOrder(BaseBean<EmptyBean> res);
    }

    /**
     * Methods return nothing; results reach the screen only through the matching View callback.
     */
    interface Presenter {
        void getOrderInfoDetail(String token, String orderId, String orderType);
        void addCommodityOrder(String token, String orderId, AddPayRequest request, String remark);
        void refundOrder(String token, String orderId, String commoditys, String cancelBillReason);
    }

    interface Model {
        Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(String token, String orderId, String orderType);
        Observable<BaseBean<String>> addCommodityOrder(String token, String orderId, AddPayRequest request, String remark);
        Observable<BaseBean<EmptyBean>> refundOrder(String token, String orderId, String commoditys, String cancelBillReason);
    }
}
