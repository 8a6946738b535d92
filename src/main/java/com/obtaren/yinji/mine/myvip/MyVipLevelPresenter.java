/*
 * Connects the membership-level view to its model. It starts the request only while a view is
 * attached and hands each successful response back to the view.
 */
package com.obtaren.yinji.mine.myvip;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class MyVipLevelPresenter extends BasePresenter<MyVipLevelContract.View> implements MyVipLevelContract.Presenter {
    private MyVipLevelContract.Model model = new MyVipLevelModel();

    @Override
    public void getUserVip(String sign, String time, String diff, String userid) {

        if (!isViewAttached()) {
            return;
        }

        // The request goes through RxScheduler.Obs_io_main and is tied to the view with
        // bindAutoDispose. Only onNextImpl is overridden, so errors are left to ApiSubscriber and
        // the view gets no call for them.
        model.getUserVip(sign, time, diff, userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<VipPointRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<VipPointRes> vipPointResBaseBean) {
                        mView.getUserVip(vipPointResBaseBean);
                    }
                });


    }
}
