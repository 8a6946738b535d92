/*
 * Each method gets a ServiceIm from RetrofitClient and returns its Observable unchanged, leaving
 * threading, subscription and lifecycle handling to the presenter.
 */
package com.obtaren.yinji.im.receviefriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RecevieModel implements RecevieContract.Model {
    @Override
    public Observable<BaseBean<String>> setRelation(String sign, String t, UserRequest userRequest, String vs) {
        return RetrofitClient.getInstance().createService(ServiceIm.class).setRelation(sign,t,userRequest,vs);
    }

    @Override
    public Observable<BaseBean<ArrayList<UserRes>>> selRelation(String sign, String t, String userId) {
        return RetrofitClient.getInstance().createService(ServiceIm.class).selRelation(sign,t,userId);
    }
}
