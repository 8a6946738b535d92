/*
 * Presenter for the invoice form that runs the model's add or update Observable and forwards the
 * BaseBean<String> body to the matching view method. Both methods share one pattern: they return
 * when no view is attached, compose the RxScheduler transformer, bind with the view's
 * bindAutoDispose, and subscribe with an ApiSubscriber.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class AddFpPresenter extends BasePresenter<AddFpContract.View> implements AddFpContract.Presenter {

    private AddFpContract.Model model = new AddFpModel();

    @Override
    public void addInvoice(String sign, String t, AddInvoice addInvoice, String header) {
        // Without an attached view nothing is sent, so the activity must attach the presenter
        // before calling.
        if (!isViewAttached()){
            return;
        }
        model.addInvoice(sign, t, addInvoice, header).compose(RxScheduler.<BaseBean<String>>Obs_io_main())
                .as(mView.<BaseBean<String>>bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            // Only the success callback is overridden; every other callback is left to
            // ApiSubscriber.
            @Override
            protected void onNextImpl(BaseBean<String> baseBean) {
                mView.addInvoice(baseBean);
            }
        });
    }

    @Override
    public void updateInvoice(String sign, String t, AddInvoice addInvoice, String header) {
        if (!isViewAttached()){
            return;
        }
        model.updateInvoice(sign, t, addInvoice, header).compose(RxScheduler.<BaseBean<String>>Obs_io_main())
                .as(mView.<BaseBean<String>>bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            // The update response goes to updateInvoice, not addInvoice, so the view can tell the
            // two results apart.
            @Override
            protected void onNextImpl(BaseBean<String> baseBean) {
                mView.updateInvoice(baseBean);
            }
        });
    }
}
