/*
 * Carries a set-new-password request from the view to FindPwsNewCodeModel and hands a successful
 * reply back to the view's setNewPws.
 */
package com.obtaren.yinji.login;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class FindPwsNewPresenter extends BasePresenter<FindPwsNewCodeContract.View> implements FindPwsNewCodeContract.Presenter {
    private FindPwsNewCodeContract.Model model;
    public FindPwsNewPresenter(){
        model=new FindPwsNewCodeModel();
    }


    @Override
    public void setNewPws(String password, String sign, UserPwdVo userPwdVo, String vs) {
        // Nothing is sent without an attached view, since both the lifecycle binding and the reply
        // callback use mView.
        if (!isViewAttached()){
            return;
        }
        model.setNewPws(password,sign,userPwdVo,vs)
                .compose(RxScheduler.<BaseBean<EmptyBean>>Obs_io_main())
                .as(mView.<BaseBean<EmptyBean>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<EmptyBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<EmptyBean> baseBean) {
                    mView.setNewPws(baseBean);
                    }
                });

    }
}
