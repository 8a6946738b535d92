/*
 * Runs the history request for an attached view. It takes the Observable from HistoryModel and
 * applies RxScheduler's io-to-main transformer. It ties the subscription to the view's lifecycle
 * through bindAutoDispose and hands each successful reply to the view's getHistoryList.
 */
package com.obtaren.yinji.mine.history;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {
    private HistoryContract.Model model;

    public HistoryPresenter() {
        this.model = new HistoryModel();
    }

    @Override
    public void getHistoryList(String sign, String time, String userId) {
        // The whole request is skipped when no view is attached, so callers must call attachView
        // first.
        if (!isViewAttached()) {
            return;
        }

        model
                .getHistoryList(sign, time, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<SearchRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<SearchRes>> arrayListBaseBean) {
                        mView.getHistoryList(arrayListBaseBean);
                    }
                });
    }
}
