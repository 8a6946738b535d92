/*
 * Sends the user search for AddFriendActivity. It checks that the view is attached, gets the
 * Observable from AddFriendModel, applies RxScheduler's transformer and binds the subscription
 * through the view's bindAutoDispose. Each successful reply then goes to the view's
 * queryUserByPhoneOrNick.
 */
package com.obtaren.yinji.im.addfriend;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.FriendRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class AddFriendPresenter extends BasePresenter<AddFriendContract.View> implements AddFriendContract.Presenter {

    private AddFriendContract.Model model = new AddFriendModel();

    @Override
    public void queryUserByPhoneOrNick(String sign, String t, String userId, String phoneOrNick) {


        // With a detached view the search is skipped, and no reply is ever delivered.
        if (!isViewAttached()) {
            return;
        }

        model.queryUserByPhoneOrNick(sign, t,userId, phoneOrNick)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<FriendRes>>(){
                               @Override
                               protected void onNextImpl(BaseBean<FriendRes> res) {

                                   // Only the success path reaches this line; failures are left to
                                   // ApiSubscriber's own handling.
                                   mView.queryUserByPhoneOrNick(res);
                               }

                }


                );

    }
}
