/*
 * Handles the two Yxk requests for the view: each method returns at once if no view is attached,
 * otherwise asks YxkModel for an Observable, runs it through RxScheduler.Obs_io_main(), and binds
 * the subscription to the view's lifecycle with bindAutoDispose. A successful BaseBean goes to the
 * view method of the same name. Failures are handled entirely by ApiSubscriber, so the view
 * receives nothing on error.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.bean.RayYxkOrderRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class YxkPresenter extends BasePresenter<YxkContract.View> implements YxkContract.Presenter {

    /**
     * Created in the constructor, so each presenter has its own model.
     */
    private YxkContract.Model model;

    public YxkPresenter() {
        this.model = new YxkModel();
    }

    @Override
    public void getYxkBalance(String token, String sign, String timestrap) {
        // Returning before subscribing means a call made after the view detaches sends no request
        // at all.
        if (!isViewAttached()) {
            return;
        }
        model.getYxkBalance(token, sign, timestrap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            @Override
            protected void onNextImpl(BaseBean<String> baseBean) {
                mView.getYxkBalance(baseBean);
            }
        });
    }

    @Override
    public void yxkChargeInint(String token, String sign, RayYxkOrderRequest yxkOrderRequest, String timestrap) {
        if (!isViewAttached()) {
            return;
        }
        model.yxkChargeInint(token, sign, yxkOrderRequest, timestrap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<PayYxkRes>>() {
            @Override
            protected void onNextImpl(BaseBean<PayYxkRes> baseBean) {
                mView.yxkChargeInint(baseBean);
            }
        });
    }
}
