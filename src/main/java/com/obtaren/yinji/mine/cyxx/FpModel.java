/*
 * Maps each invoice operation to the matching ServiceAccount call on the shared Retrofit client
 * and returns the Observable unsubscribed; threading and subscription are left to FpPresenter.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class FpModel implements  FpContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<FpRes>>> getInvoiceList(String sign, String t, String userid) {
        return RetrofitClient.getInstance()
                .createService(ServiceAccount.class).
                        getInvoiceList(sign, t, userid);
    }


    @Override
    public Observable<BaseBean<String>> delInvoiceList(String sign, String t, String id) {
        return RetrofitClient.getInstance()
                .createService(ServiceAccount.class).
                        delInvoiceList(sign, t, id);
    }

    /**
     * contentType is forwarded unchanged; FpFragment passes Contacts.vs.
     */
    @Override
    public Observable<BaseBean<String>> updateInvoice(String sign, String t, AddInvoice addInvoice, String contentType) {
        return RetrofitClient.getInstance()
                .createService(ServiceAccount.class).
                        updateInvoice(sign, t, addInvoice, contentType);
    }
}
