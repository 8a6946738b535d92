/*
 * Connects YhqDetailFragment to YhqModel. A request is sent only while a view is attached, and the
 * result is delivered to the view's getYhqList. Both success and error end with hideLoading, so
 * the refresh spinner stops either way.
 */
package com.obtaren.yinji.mine.yhq;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class YhqPresenter extends BasePresenter<YhqContract.View> implements YhqContract.Presenter {
    private YhqContract.Model model;

    public YhqPresenter() {
        model = new YhqModel();
    }

    @Override
    public void getYhqList(String sign, String time, String userid, String type) {
        // With no view attached, no request is made at all.
        if (!isViewAttached()) {
            return;
        }
        // mView.bindAutoDispose ties the subscription to the view's lifecycle, so it is disposed
        // together with the fragment.
        model.getYhqList(sign,time,userid,type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<YhqListRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<YhqListRes>> res) {
                        mView.getYhqList(res);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onError() {
                        // The base class handles the error first, then the spinner is stopped.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }
}
