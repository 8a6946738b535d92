/*
 * Declares the view, model and presenter of the order list screen. Each Presenter method takes the
 * same arguments as its Model counterpart but returns nothing; it hands the Observable's result to
 * the matching View callback. Every operation carries an aesString, a userId and a request URL.
 * Listing also takes a request object, and refund takes an order id.
 */
package com.obtaren.yinji.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderListRequest;

import io.reactivex.Observable;

public interface OrderListContract {
    interface View extends BaseView {
        void orderListByPayStatu(BaseBean<MapList> result, String pageNum);

        void refundOrder(BaseBean<EmptyBean> result);

        void deleteOrder(BaseBean<EmptyBean> result);
    }

    interface Model {
        Observable<BaseBean<MapList>> orderListByPayStatu(String aesString, String userId, OrderListRequest request, String rqUrl);

        Observable<BaseBean<EmptyBean>> refundOrder(String aesString, String userId, String orderId, String rqUrl);

        Observable<BaseBean<EmptyBean>> deleteOrder(String aesString, String userId, String rqUrl);
    }

    interface Presenter {
        void orderListByPayStatu(String aesString, String userId, OrderListRequest request, String rqUrl);

        void refundOrder(String aesString, String userId, String orderId, String rqUrl);

        void deleteOrder(String aesString, String userId, String rqUrl);
    }
}
