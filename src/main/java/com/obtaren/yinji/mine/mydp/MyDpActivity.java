/*
 * Implements the MVP view contract for a request of comments by user id, on top of
 * BaseMvpActivity. Every override here has an empty body: the loading, error and result callbacks
 * and the initView, initData and setClick hooks. A result passed to getIsCommentByUserId is
 * therefore not shown anywhere.
 */
package com.obtaren.yinji.mine.mydp;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.comm.MyDpContract;
import com.obtaren.yinji.comm.MyDpPresenter;

import java.util.ArrayList;

public class MyDpActivity extends BaseMvpActivity<MyDpPresenter> implements MyDpContract.View {


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getIsCommentByUserId(BaseBean<ArrayList<CommentsRes>> commentsRes) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setClick() {

    }
}
