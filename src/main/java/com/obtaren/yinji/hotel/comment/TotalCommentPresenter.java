/*
 * Sends a comment request for an attached view. It asks the model for the Observable, applies the
 * shared io-to-main schedule, ties the subscription to the view, and routes the result to
 * View.getAllComment or View.onError.
 */
package com.obtaren.yinji.hotel.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.CommentRequest;
import com.obtaren.yinji.bean.CommentRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class TotalCommentPresenter extends BasePresenter<TotalCommentContract.View> implements TotalCommentContract.Presenter {
    private TotalCommentContract.Model model;

    public TotalCommentPresenter() {
        this.model = new TotalCommentModel();
    }

    @Override
    public void getAllComment(String sign, String t, CommentRequest commentRequest, String vs) {
        // Without an attached view the request is skipped entirely, and the view gets no callback.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // bindAutoDispose ties the subscription to the view, so results that arrive after disposal
        // are dropped.
        model.getAllComment( sign,  t,  commentRequest,  vs).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<CommentRes>>() {
            @Override
            protected void onNextImpl(BaseBean<CommentRes> commentRes) {
                mView.hideLoading();
                mView.getAllComment( commentRes);
            }

            @Override
            protected void onError() {
                super.onError();
                mView.hideLoading();
                // The view receives null, not the throwable.
                mView.onError(null);
            }
        });
    }
}
