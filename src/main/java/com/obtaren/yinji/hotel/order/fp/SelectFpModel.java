/*
 * Fetches the invoice list by creating the ServiceAccount Retrofit service and calling its
 * getInvoiceList with the sign, time and user id. The returned Observable is only run when the
 * presenter subscribes to it.
 */
package com.obtaren.yinji.hotel.order.fp;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SelectFpModel implements SelectFpContract.Model {

    @Override
    public Observable<BaseBean<ArrayList<FpRes>>> getInvoiceList(String sign, String time, String userid) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getInvoiceList(sign, time, userid);
    }
}
