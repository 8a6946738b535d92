/*
 * Asks its own MyDpModel for a page of comments and sends each successful result to the attached
 * view. The request is subscribed on the RxScheduler io-to-main composition and bound to the
 * view's auto-dispose scope.
 */
package com.obtaren.yinji.comm;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class MyDpPresenter extends BasePresenter<MyDpContract.View> implements MyDpContract.Presenter {

    private MyDpContract.Model model = new MyDpModel();

    @Override
    public void getIsCommentByUserId(String type, String pageNum, String pageSize, String isComment) {
        // With no view attached, the call returns without making a request, so nothing reaches any
        // view.
        if (!isViewAttached()) {
            return;
        }
        model.getIsCommentByUserId(type, pageNum, pageSize, isComment)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<CommentsRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<CommentsRes>> baseBean) {
                        // Only onNextImpl is overridden, so the view is called only when a result
                        // arrives.
                        mView.getIsCommentByUserId(baseBean);
                    }
                });
    }
}
