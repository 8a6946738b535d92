/*
 * Presenter that runs the model's benefits request for one grade type and hands the response to
 * the view's getRankGrade. On failure it calls the view's onError(null), which the activity uses
 * to clear the grid. A call made while no view is attached does nothing.
 */
package com.obtaren.yinji.mine.hydj;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class RankGradePresenter extends BasePresenter<RankGradeContract.View> implements RankGradeContract.Presenter {

    private RankGradeContract.Model mModel = new RankGradeModel();

    @Override
    public void getRankGrade(String sign, String timeStamp, String type, String userId) {
        // The callbacks use mView, so without an attached view the request is never started.
        if (!isViewAttached()) return;
        mModel.getRankGrade(sign, timeStamp, type, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<VipPointRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<VipPointRes> result) {
                        mView.getRankGrade(result);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // Null is passed because the view only needs to know that the request
                        // failed, not why.
                        mView.onError(null);
                    }
                });
    }

}
