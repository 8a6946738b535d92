/*
 * Connects FpFragment to FpModel. Each method checks that a view is attached, runs the model
 * request through RxScheduler.Obs_io_main, ties it to the view's lifecycle through
 * bindAutoDispose, and passes a successful reply to the view method of the same name. Only
 * onNextImpl is overridden, so errors get whatever handling ApiSubscriber provides.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class FpPresenter extends BasePresenter<FpContract.View> implements FpContract.Presenter {

    private FpContract.Model model;

    /**
     * The model is created here, so it exists before any request method runs.
     */
    public FpPresenter() {
        model=new FpModel();
    }

    @Override
    public void getInvoiceList(String sign, String t, String userid) {
        // With no view attached, the call returns before any request is sent.
        if (!isViewAttached()) {
            return;
        }
        model.getInvoiceList(sign,t,userid).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<FpRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<FpRes>> baseBean) {
                        mView.getInvoiceList(baseBean);
                    }
                });
    }

    @Override
    public void delInvoiceList(String sign, String t, String id) {
        if (!isViewAttached()) {
            return;
        }
        model.delInvoiceList(sign,t,id).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> stringBaseBean) {
                        mView.delInvoiceList(stringBaseBean);
                    }
                });
    }

    @Override
    public void updateInvoice(String sign, String t, AddInvoice addInvoice, String contentType) {
        if (!isViewAttached()) {
            return;
        }
        model.updateInvoice(sign,t,addInvoice,contentType).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> stringBaseBean) {
                        mView.updateInvoice(stringBaseBean);
                    }
                });
    }
}
