/*
 * Defines the three roles for placing goods orders and querying their pay status: the model
 * returns observables for the requests, the presenter drives them, and the view receives each
 * response.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.OrderStatusRequest;

import io.reactivex.Observable;

public class GoodsOrderContract {
    /**
     * Each request carries the login token and user id alongside the body and the commodity type
     * id.
     */
    interface Model {
        Observable<BaseBean<OrderBean>> preOrder(String token, String userId, OrderRequest orderRequest, String commodityTypeId);

        Observable<BaseBean<PayOrderStatusBean>> queryOrderStatus(String token, String userId, OrderStatusRequest orderStatusRequest, String commodityTypeId);


    }

    interface View extends BaseView {
        void preOrder(BaseBean<OrderBean> bean);

        void queryOrderStatus(BaseBean<PayOrderStatusBean> bean);


    }

    interface Presenter {
        void preOrder(String token, String userId, OrderRequest orderRequest, String commodityTypeId);

        void queryOrderStatus(String token, String userId, OrderStatusRequest orderStatusRequest, String commodityTypeId);


    }
}
