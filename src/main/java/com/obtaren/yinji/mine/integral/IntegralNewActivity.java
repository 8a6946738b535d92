/*
 * Screen that uses the activity_jf_new layout and is typed to IntegralNewPresenter. Its lifecycle
 * hooks and its points callback all have empty bodies, so nothing here creates a presenter, sends
 * a request or fills the layout.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.PdRes;

public class IntegralNewActivity extends BaseMvpActivity<IntegralNewPresenter> implements IntegralNewContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_jf_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void getIntegralDetail(BaseBean<PdRes> object) {

    }
}
