/*
 * Fetches the list by passing the four arguments unchanged to ServiceAccount.getYhqList, using a
 * service created from the shared RetrofitClient each time it is called.
 */
package com.obtaren.yinji.mine.yhq;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

public class YhqModel implements YhqContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<YhqListRes>>> getYhqList(String sign, String time, String userid, String type) {
        return RetrofitClient.getInstance().createService(ServiceAccount.class).getYhqList(sign,time,userid,type);
    }
}
