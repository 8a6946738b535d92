/*
 * Defines the View, Presenter and Model roles for invoices: fetching the list, updating one with
 * an AddInvoice body, and delInvoiceList. Each Presenter call takes a signature, timestamp and vs
 * value. The Model returns Observables of BaseBean, carrying an ArrayList of FpRes for the list
 * and a String otherwise, and the View receives those same BaseBean values.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FpRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FpContract {
    interface View extends BaseView {

        void getInvoiceList(BaseBean<ArrayList<FpRes>> baseBean);

        void updateInvoice(BaseBean<String> baseBean);

        void delInvoiceList(BaseBean<String> baseBean);
    }

    interface Presenter {
        void getInvoiceList(String sign, String time, String vs);

        void updateInvoice(String sign, String time, AddInvoice addInvoice, String vs);

        void delInvoiceList(String sign, String time, String vs);
    }

    interface Model {
        Observable<BaseBean<ArrayList<FpRes>>> getInvoiceList(String sign, String tiem, String vs);

        Observable<BaseBean<String>> updateInvoice(String sign, String tiem, AddInvoice addInvoice, String vs);

        Observable<BaseBean<String>> delInvoiceList(String sign, String tiem, String vs);
    }
}
