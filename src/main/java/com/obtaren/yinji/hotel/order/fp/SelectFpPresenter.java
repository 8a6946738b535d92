/*
 * Runs the invoice list request for an attached SelectFpContract view and passes each response
 * back to that view.
 */
package com.obtaren.yinji.hotel.order.fp;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class SelectFpPresenter extends BasePresenter<SelectFpContract.View> implements SelectFpContract.Presenter {

    private SelectFpContract.Model model;

    public SelectFpPresenter() {
        this.model = new SelectFpModel();
    }

    @Override
    public void getInvoiceList(String sign, String time, String userid) {
        // Without an attached view there is nowhere to deliver the result or to bind disposal, so
        // the call returns silently.
        if (!isViewAttached()) {
            return;
        }

        // The scheduler transform is composed in before as(...), and bindAutoDispose ties the
        // subscription to the view. Only onNextImpl is overridden here, so the view's
        // getInvoiceList is called only with responses that reach onNext.
        model.getInvoiceList(sign, time, userid).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<FpRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<FpRes>> fpExample) {
                        mView.getInvoiceList(fpExample);
                    }
                });
    }
}
