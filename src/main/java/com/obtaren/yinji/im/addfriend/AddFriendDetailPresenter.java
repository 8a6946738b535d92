/*
 * Runs the two friend request calls for AddFriendDetailActivity. Each call checks that the view is
 * attached and asks AddFriendDetailModel for the Observable. It then applies RxScheduler's
 * transformer and binds the subscription through the view's bindAutoDispose. Finally it forwards a
 * successful reply to the view method of the same name.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class AddFriendDetailPresenter extends BasePresenter<AddFriendDetailContract.View> implements AddFriendDetailContract.Presenter {

    private AddFriendDetailContract.Model model = new AddFriendDetailModel();

    @Override
    public void setRelation(String sign, String t, UserRequest res, String vs) {

        // Without an attached view, mView cannot be used, so the request is dropped rather than
        // queued.
        if (!isViewAttached()) {
            return;
        }

        model.setRelation(sign, t,res, vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>(){
                               @Override
                               protected void onNextImpl(BaseBean<String> res) {

                                   mView.setRelation(res);
                               }
                           }

                );

    }

    @Override
    public void establishRelation(String sign, String t, UserRelation res, String vs) {
        if (!isViewAttached()) {
            return;
        }

        model.establishRelation(sign, t,res, vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<String>>(){
                               @Override
                               protected void onNextImpl(BaseBean<String> res) {

                                   mView.establishRelation(res);
                               }
                           }

                );
    }
}
