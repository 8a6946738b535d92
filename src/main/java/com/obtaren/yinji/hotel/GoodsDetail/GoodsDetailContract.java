/*
 * Declares the three roles for the goods detail screen: the Model fetches an item with a signed
 * request, the Presenter takes the same four arguments, and the View receives the parsed response.
 */
package com.obtaren.yinji.hotel.GoodsDetail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.GoodsDetailBean;
import com.obtaren.yinji.bean.HotelGoodsDetailSelectRequest;

import io.reactivex.Observable;

public class GoodsDetailContract {
    interface Model {
        Observable<BaseBean<GoodsDetailBean>> selectCommodityInfoById(String sign, String timeStamp, HotelGoodsDetailSelectRequest hotelGoodsDetailSelectRequest, String vs);
    }

    interface View extends BaseView {
        void selectCommodityInfoById(BaseBean<GoodsDetailBean> baseBean);
    }

    interface Presenter {
        void selectCommodityInfoById(String sign, String timeStamp, HotelGoodsDetailSelectRequest hotelGoodsDetailSelectRequest, String vs);
    }
}
