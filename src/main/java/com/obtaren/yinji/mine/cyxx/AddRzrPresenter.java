/*
 * Runs the guest add and update requests for the attached view. Each method returns at once if no
 * view is attached. Otherwise it gets the Observable from AddRzrModel, applies the RxScheduler
 * transformer, binds the subscription through the view's bindAutoDispose, and subscribes with an
 * ApiSubscriber. That subscriber's onNextImpl hands the response to the matching view callback.
 */
package com.obtaren.yinji.mine.cyxx;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class AddRzrPresenter extends BasePresenter<AddRzrContract.View> implements AddRzrContract.Presenter {

    private AddRzrContract.Model model;

    public AddRzrPresenter() {
        // The model is fixed at construction, so every request goes through this AddRzrModel.
        this.model = new AddRzrModel();
    }

    @Override
    public void addRzrInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs) {
        if (!isViewAttached()) return;
        model.addRzrInfo(sign, time, addCustomerInfo, vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            @Override
            protected void onNextImpl(BaseBean<String> baseBean) {
                mView.addRzrInfo(baseBean);
            }
        });
    }

    @Override
    public void updateCustomerInfo(String sign, String time, AddCustomerInfo addCustomerInfo, String vs) {
        if (!isViewAttached()) return;
        model.updateCustomerInfo(sign, time, addCustomerInfo, vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<String>>() {
            @Override
            protected void onNextImpl(BaseBean<String> baseBean) {
                mView.updateCustomerInfo(baseBean);
            }
        });
    }
}
