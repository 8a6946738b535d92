/*
 * Requests the invite summary for an attached view. getMyInvite subscribes to the model's
 * Observable after switching threads through RxScheduler. The subscription is tied to the view's
 * lifecycle through bindAutoDispose, and each successful response is handed to the view.
 */
package com.obtaren.yinji.mine.invite;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.MyInviteBean;
import com.obtaren.yinji.bean.MyInviteRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {

    private InviteContract.Model model;

    public InvitePresenter() {
        this.model = new InviteMode();
    }

    @Override
    public void getMyInvite(String sign,String time,MyInviteRequest request,String vs) {

        // A call made before attachView, or after the view is detached, sends no request and
        // produces no callback.
        if (!isViewAttached()) {
            return;
        }
        model.getMyInvite(sign,time,request, vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<MyInviteBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<MyInviteBean> bean) {
                        mView.getMyInvite(bean);
                    }
                });
    }
}
