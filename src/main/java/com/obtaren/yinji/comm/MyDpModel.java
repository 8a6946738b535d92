/*
 * Builds the ServiceOrder API from the RetrofitClient instance and returns its observable for the
 * paged comment query.
 */
package com.obtaren.yinji.comm;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MyDpModel implements MyDpContract.Model {
    @Override
    public Observable<BaseBean<ArrayList<CommentsRes>>> getIsCommentByUserId(String type, String pageNum, String pageSize, String isComment) {
        // The four arguments are forwarded unchanged and in the same order.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).getIsCommentByUserId(type, pageNum, pageSize, isComment);
    }
}
