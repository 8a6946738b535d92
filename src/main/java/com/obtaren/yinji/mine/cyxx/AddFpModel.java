/*
 * Passes add and update calls straight to the ServiceAccount Retrofit service from the
 * RetrofitClient singleton, keeping the argument order. The returned Observables run the request
 * only when subscribed, which AddFpPresenter does.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class AddFpModel implements AddFpContract.Model {
    @Override
    public Observable<BaseBean<String>> addInvoice(String sign, String t, AddInvoice addInvoice, String header) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).addInvoice(sign, t, addInvoice, header);
    }

    @Override
    public Observable<BaseBean<String>> updateInvoice(String sign, String t, AddInvoice addInvoice, String header) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).updateInvoice(sign, t, addInvoice, header);
    }
}
