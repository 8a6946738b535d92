/*
 * Groups the three roles of the order-detail screen: the Model returns the request as an
 * Observable, the Presenter starts it from the sign, timestamp, order number and hotel id, and the
 * View receives the resulting bean.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;

import io.reactivex.Observable;

public class GoodsOrderDetailContract {

    interface View extends BaseView {
        //获取商品订单详情
        void getCommodityOrderDetail(BaseBean<GoodsOrderDetailBean> bean);

    }

    interface Presenter {

        //获取商品订单详情
        void getCommodityOrderDetail(String sign, String time, String orderNo, String hotelid);

    }


    interface Model {

        //获取商品订单详情
        Observable<BaseBean<GoodsOrderDetailBean>> getCommodityOrderDetail(String sign, String time,
                                                                           String orderNo, String hotelid);
    }


}
