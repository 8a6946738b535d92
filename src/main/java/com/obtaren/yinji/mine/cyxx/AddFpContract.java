/*
 * Defines add and update for an invoice entry at each layer, with the same four inputs: the
 * precomputed sign, the timestamp t, the AddInvoice body and a header value. Presenter methods
 * return nothing; results reach the view as BaseBean<String> through View.addInvoice and
 * View.updateInvoice.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AddInvoice;

import io.reactivex.Observable;

public interface AddFpContract {
    interface Model{
        Observable<BaseBean<String>> addInvoice(String sign, String t, AddInvoice addInvoice, String header);
        Observable<BaseBean<String>> updateInvoice(String sign, String t, AddInvoice addInvoice, String header);
    }
    interface View extends BaseView {
        void addInvoice(BaseBean<String> baseBean);
        void updateInvoice(BaseBean<String> baseBean);
    }
    interface Presenter{
        void addInvoice(String sign, String t, AddInvoice addInvoice, String header);
        void updateInvoice(String sign, String t, AddInvoice addInvoice, String header);
    }
}
