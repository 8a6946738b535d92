/*
 * Declares the three layers of the order-list screen. The Model returns Observables of BaseBean
 * answers, and the Presenter takes the signed inputs and reports to the View. The View receives
 * each result, and the list answer comes paired with the page number it was asked for.
 */
package com.obtaren.yinji.order.ordertype;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderTypeRequest;

import io.reactivex.Observable;

public interface OrderTypeContract {
    interface Model {
        Observable<BaseBean<MapList>> orderListByPayStatu_V2(String sign, String t, OrderTypeRequest orderTypeRequest, String vs);
        Observable<BaseBean<EmptyBean>> refundOrder(String userId, String orderNo, String sign, String t);
        Observable<BaseBean<EmptyBean>> deleteOrder(String userId,String orderNo,String sign);

    }

    interface View extends BaseView{
        void orderListByPayStatu_V2(BaseBean<MapList> listBaseBean, String pageNum);
        void refundOrder(BaseBean<EmptyBean> baseBean);
        void deleteOrder(BaseBean<EmptyBean> baseBean);


    }

    interface Presenter{
        void orderListByPayStatu_V2( String sign,String t,OrderTypeRequest orderTypeRequest, String vs);
        /**
         * The Presenter's argument order differs from Model.refundOrder and Model.deleteOrder,
         * which put userId first, so an implementation must reorder the arguments when it forwards
         * them.
         */
        void refundOrder(String orderNo,String sign,String t, String userId);
        void deleteOrder(String orderNo,String sign,String userId);


    }

}
