/*
 * Each method returns at once if no view is attached. Otherwise it gets an Observable from
 * RzrModel and applies RxScheduler.Obs_io_main for threading. It ties the subscription to the
 * view's lifecycle through bindAutoDispose, then passes each result from onNextImpl to the view
 * method of the same name. Error handling is left to ApiSubscriber.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class RzrPresenter extends BasePresenter<RzrContract.View> implements RzrContract.Presenter {
    private RzrContract.Model model;

    public RzrPresenter(){
        // Each presenter owns its own model instance.
        model = new RzrModel();
    }

    @Override
    public void getCustomerInfoList(String token, String time, String userid) {
        if (!isViewAttached())return;
        model.getCustomerInfoList(token, time, userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<RzrRes>>>() {

                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<RzrRes>> rzr) {
                        mView.getCustomerInfoList(rzr);
                    }
                });
    }

    @Override
    public void updateCustomerInfo(String token, String time, AddCustomerInfo accountBean, String vs) {
        if (!isViewAttached())return;
        model.updateCustomerInfo(token, time, accountBean, vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> rzr) {
                        mView.updateCustomerInfo(rzr);
                    }
                });
    }

    @Override
    public void deleteCustomerInfo(String term, String sign, String id) {
        if (!isViewAttached())return;
        model.deleteCustomerInfo(term, sign, id)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> rzr) {
                        mView.deleteCustomerInfo(rzr);
                    }
                });
    }

}
