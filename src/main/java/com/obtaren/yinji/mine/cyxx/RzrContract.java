/*
 * Groups the Model, View and Presenter interfaces for a customer-info list, following the invoice
 * screen's pattern. The presenter takes a sign, time and user or record id, the model returns
 * Observables of BaseBean replies, and the view receives each reply through the method of the same
 * name.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.RzrRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RzrContract {
    interface Model{
        Observable<BaseBean<ArrayList<RzrRes>>> getCustomerInfoList(String sign, String t,String userid);
        Observable<BaseBean<String>> deleteCustomerInfo(String sign, String t,String id);
        /**
         * The update sends the whole AddCustomerInfo body plus an explicit content type, as the
         * invoice update does.
         */
        Observable<BaseBean<String>> updateCustomerInfo(String sign, String t,AddCustomerInfo customerInfo,String contentType);
    }

    interface View extends BaseView{
        void getCustomerInfoList(BaseBean<ArrayList<RzrRes>> customerInfo);
        void deleteCustomerInfo(BaseBean<String> stringBaseBean);
        void updateCustomerInfo(BaseBean<String> stringBaseBean);

    }

    interface Presenter{
        void getCustomerInfoList(String sign, String t, String userid);
        void deleteCustomerInfo(String sign, String t,String id);
        void updateCustomerInfo(String sign, String t, AddCustomerInfo customerInfo, String contentType);

    }
}
