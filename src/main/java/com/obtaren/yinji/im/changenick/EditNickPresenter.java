/*
 * Connects EditNickActivity to EditNickModel: the constructor creates its own model, and
 * setRelation sends the request and passes a successful result back to the attached view.
 */
package com.obtaren.yinji.im.changenick;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class EditNickPresenter extends BasePresenter<EditNickContract.View> implements EditNickContract.Presenter{

    private EditNickContract.Model model;

    public EditNickPresenter() {
        model = new EditNickModel();
    }

    @Override
    public void setRelation(String sign, String t, UserRequest userRequest, String vs) {
        // With no attached view, the request is never sent and no callback follows.
        if (!isViewAttached()) {
            return;
        }

        // The subscription is bound through the view's bindAutoDispose. Only results reaching
        // onNextImpl are handed to the view, and other outcomes stay with ApiSubscriber.
        model.setRelation(sign,t,userRequest,vs).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onNextImpl(BaseBean<String> data) {
                        mView.setRelation(data);
                    }
                });
    }
}
