/*
 * Defines the three roles of the invoice list screen. The model returns an Observable of the
 * server response, the presenter takes the sign, time and user id, and the view receives the
 * finished response.
 */
package com.obtaren.yinji.hotel.order.fp;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.FpRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SelectFpContract {
    interface Model {
        Observable<BaseBean<ArrayList<FpRes>>> getInvoiceList(String sign, String time, String userid);
    }

    interface View extends BaseView {
        void getInvoiceList(BaseBean<ArrayList<FpRes>> orderDetailRes);
    }

    interface Presenter {
        void getInvoiceList(String sign, String time, String userid);
    }
}
