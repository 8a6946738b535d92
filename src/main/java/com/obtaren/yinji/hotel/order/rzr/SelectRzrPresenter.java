/*
 * Fetches the rzr list through SelectRzrModel, applies RxScheduler.Obs_io_main and the view's
 * bindAutoDispose, and hands each successful response to the view's getCustomerInfoList. Only the
 * success path is handled here.
 */
package com.obtaren.yinji.hotel.order.rzr;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class SelectRzrPresenter  extends BasePresenter<SelectRzrContract.View> implements SelectRzrContract.Presenter  {

    private SelectRzrContract.Model model = new SelectRzrModel();

    @Override
    public void getCustomerInfoList(String sign, String timestamp, String userid) {
        // With no view attached the call returns without starting a request, so attachView must
        // come first.
        if (!isViewAttached()) {
            return;
        }

        model.getCustomerInfoList(sign,timestamp,userid)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<RzrRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<RzrRes>> bean) {

                        mView.getCustomerInfoList(bean);
                    }
                });
    }
}
