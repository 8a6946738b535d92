/*
 * Connects the view to the model. Each method checks that a view is attached, calls the model and
 * moves results onto the main thread with RxScheduler.Obs_io_main. It ties the subscription to the
 * view's lifecycle through bindAutoDispose and passes each successful response to the view method
 * of the same name. Only onNextImpl is overridden, so failures go to ApiSubscriber's default
 * handling.
 */
package com.obtaren.yinji.im.receviefriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class ReceviePresenter extends BasePresenter<RecevieContract.View> implements RecevieContract.Presenter {
    private RecevieContract.Model model;

    public ReceviePresenter() {
        this.model = new RecevieModel();
    }


    @Override
    public void setRelation(String sign, String t, UserRequest userRequest, String vs) {
        // If no view is attached, the call is dropped without a request, so attachView must come
        // first.
        if (!isViewAttached())
            return;
        model.setRelation(sign,t,userRequest,vs).
                compose(RxScheduler.Obs_io_main()).
                as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            @Override
            protected void onNextImpl(BaseBean<String> response) {
                mView.setRelation(response);
            }
        });
    }

    @Override
    public void selRelation(String sign, String t, String userId) {
        // Same guard as setRelation: the list is never requested unless a view is attached.
        if (!isViewAttached())
            return;
        model.selRelation(sign,t,userId).
                compose(RxScheduler.Obs_io_main()).
                as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<UserRes>> response) {
                mView.selRelation(response);
            }
        });

    }
}
