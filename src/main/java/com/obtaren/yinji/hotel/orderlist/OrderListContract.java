/*
 * Declares the three roles behind the order list: the model fetches one page of orders as an
 * Observable, the presenter starts that fetch, and the view receives each response together with
 * the page it was for.
 */
package com.obtaren.yinji.hotel.orderlist;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;

import io.reactivex.Observable;

public class OrderListContract {
    interface Model{
        Observable<BaseBean<OrderLIstBean>> getMyCommodityOrderList(String sign, String dateTime, GetOrderListRequest request,String version);
    }

    interface View extends BaseView {

        void  getMyCommodityOrderList(BaseBean<OrderLIstBean> orderListRes, int page);
    }

    interface Presenter{
        void getMyCommodityOrderList(String sign, String dateTime, GetOrderListRequest request,String version);
    }
}
