/*
 * Runs the points and spending requests for IntegralContract.View. Each method gets an Observable
 * from IntegralModel, applies RxScheduler.Obs_io_main, ties the subscription to the view's
 * lifecycle through bindAutoDispose, and passes each response to the view callback with the same
 * name. A request made while no view is attached returns without calling the model.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.OrderDetail;
import com.obtaren.yinji.bean.PdRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class IntegralPrestener extends BasePresenter<IntegralContract.View> implements IntegralContract.Presenter {
    private IntegralContract.Model model = new IntegralModel();

    @Override
    public void getIntegralDetail(String uuid, String time, String schno, String startDate, String endDate) {
        // This guard also keeps bindAutoDispose from being called on a missing mView.
        if (!isViewAttached()) {
            return;
        }
        // Here uuid carries the signature built by the activity and is passed to the model as its
        // first argument.
        model.getIntegralDetail(uuid, time, schno, startDate, endDate)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<PdRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<PdRes> object) {
                        mView.getIntegralDetail(object);
                    }
                });
    }

    @Override
    public void getBalanceDetail(String sign, String time, String schno, String startDate, String endDate){
        if (!isViewAttached()) {
            return;
        }
        // This follows the same pipeline as the points request, only with the balance endpoint and
        // a list-of-orders response.
        model.getBalanceDetail(sign, time, schno, startDate, endDate)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<OrderDetail>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<OrderDetail>> object) {
                        mView.getBalanceDetail(object);
                    }
                });
    }
}
