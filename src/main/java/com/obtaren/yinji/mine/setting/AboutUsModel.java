/*
 * Each call to getH5Url builds a ServiceAccount service from RetrofitClient.getInstance() and
 * returns its request Observable unchanged, leaving threading and subscription to the caller.
 */
package com.obtaren.yinji.mine.setting;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

public class AboutUsModel implements AboutUsContact.Model{

    @Override
    public Observable<BaseBean<UrlRes>> getH5Url(String sign, String timestamp) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getH5Url(sign,timestamp);
    }
}
