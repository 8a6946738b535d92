/*
 * Implements the Model by forwarding each call, with its arguments unchanged, to the ServiceOrder
 * interface created through the RetrofitClient singleton. It keeps no state and builds the service
 * again on every call instead of caching it.
 */
package com.obtaren.yinji.order;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderListRequest;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

public class OrderListModel implements OrderListContract.Model {
    @Override
    public Observable<BaseBean<MapList>> orderListByPayStatu(String aesString, String userId, OrderListRequest request, String rqUrl) {
        // Returns the Observable without subscribing to it. The request only runs once the
        // presenter subscribes.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).orderListByPayStatu(aesString,userId,request,rqUrl);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> refundOrder(String aesString, String userId, String orderId, String rqUrl) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).refundOrder(aesString,userId,orderId,rqUrl);
    }

    @Override
    public Observable<BaseBean<EmptyBean>> deleteOrder(String aesString, String userId, String rqUrl) {
        return RetrofitClient.getInstance().createService(ServiceOrder.class).deleteOrder(aesString,userId,rqUrl);
    }
}
