/*
 * Supplies the history request by creating the account service from the shared Retrofit client and
 * calling getSearchView with the signature, timestamp and user id passed through unchanged.
 */
package com.obtaren.yinji.mine.history;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HistoryModel implements HistoryContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<SearchRes>>> getHistoryList(String sign, String time, String userId) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getSearchView(sign, time, userId);
    }
}
