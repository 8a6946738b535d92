/*
 * Returns the getSearchView call of the ServiceAccount Retrofit service unchanged, obtaining the
 * service from the RetrofitClient singleton on each call. The request runs only when the returned
 * Observable is subscribed.
 */
package com.obtaren.yinji.mine.browse;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BrowseModel implements BrowseContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<SearchRes>>> getSearchView(String userId, String timestamp, String sign) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getSearchView(userId, timestamp, sign);
    }
}
