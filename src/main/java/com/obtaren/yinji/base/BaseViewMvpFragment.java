package com.obtaren.yinji.base;

/**
 * Pager page with a presenter; subclasses create and attach it in initView(view).
 */
public abstract class BaseViewMvpFragment<P extends BasePresenter> extends BasePagerFragment {
    protected P mPresenter;

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
