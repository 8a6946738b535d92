/*
 * Defines the three roles of the order-type screen: a Model that turns signed requests into
 * Observables of BaseBean results, a View that receives those results, and a Presenter that the
 * screen calls. Both operations pass the same sign, time, request and permission arguments from
 * Presenter to Model, and the View gets the matching BaseBean back.
 */
package com.obtaren.yinji.hotel.type;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.CommodityInfoInit;
import com.obtaren.yinji.bean.CommodityInfoInitRequest;
import com.obtaren.yinji.bean.CommodityOrderRequest;

import io.reactivex.Observable;

public interface OrderTypeInitContract {

    interface Model {

        Observable<BaseBean<CommodityInfoInit>> commodityInfoInit(String sign, String time, CommodityInfoInitRequest request, String permission);

        Observable<BaseBean<String>> saveCommodityOrder(String sign, String time, CommodityOrderRequest request, String permission);

    }

    interface View extends BaseView {

        void commodityInfoInit(BaseBean<CommodityInfoInit> res);

        void saveCommodityOrder(BaseBean<String> res);

    }

    interface Presenter {

        void commodityInfoInit(String sign, String time, CommodityInfoInitRequest request, String permission);

        void saveCommodityOrder(String sign, String time, CommodityOrderRequest request, String permission);

    }
}
