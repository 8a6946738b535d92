/*
 * Defines the three roles of the service-detail screen. The Model returns the response as an
 * Observable, the Presenter takes the request arguments, and the View receives the parsed
 * response.
 */
package com.obtaren.yinji.hotel.service;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.ServiceDetailRes;

import io.reactivex.Observable;

public interface ServiceContract {

    interface Model {
        Observable<BaseBean<ServiceDetailRes>> getService(String sign, String timestamp, String param, String id);
    }

    interface View extends BaseView {
        void getService(BaseBean<ServiceDetailRes> bean);
    }

    interface Presenter {
        void getService(String sign, String timestamp, String param, String hotelId);
    }
}
