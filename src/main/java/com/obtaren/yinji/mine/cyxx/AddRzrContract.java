/*
 * Defines the roles for adding and editing a guest. The View receives the server responses. The
 * Presenter accepts the signature, timestamp, request body and vs value, and the Model turns those
 * same four arguments into an Observable of the response.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AddCustomerInfo;

import io.reactivex.Observable;

public interface AddRzrContract {
    interface View extends BaseView {

        void addRzrInfo(BaseBean<String> baseBean);

        void updateCustomerInfo(BaseBean<String> baseBean);
    }

    interface Presenter {
        void addRzrInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs);

        void updateCustomerInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs);
    }

    interface Model {
        Observable<BaseBean<String>> addRzrInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs);

        Observable<BaseBean<String>> updateCustomerInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs);
    }
}
