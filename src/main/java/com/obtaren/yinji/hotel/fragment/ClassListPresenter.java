/*
 * Requests one commodity page from ClassListModel and routes the outcome to the attached view. The
 * request is skipped when no view is attached. Otherwise the Observable is composed with
 * RxScheduler.Obs_io_main() and bound to the view's auto-dispose converter.
 */
package com.obtaren.yinji.hotel.fragment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.ClassLicstRequest;
import com.obtaren.yinji.bean.ClassListBean;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

public class ClassListPresenter extends BasePresenter<ClassListContract.View> implements ClassListContract.Presenter {

    private ClassListContract.Model model;

    public ClassListPresenter(){
        model = new ClassListModel();
    }


    @Override
    public void getCommodityInfoList(String sign, String time, ClassLicstRequest request, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.getCommodityInfoList(sign,time,request,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ClassListBean>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ClassListBean> response) {
                        mView.hideLoading();
                        // The page number comes from the captured request rather than from view
                        // state, so each answer carries the page it was asked for.
                        mView.getCommodityInfoList(response, request.getPage());
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        // The error path hides loading and fails a next page. The list and pageNum
                        // stay as they were, so the same page is requested again next time.
                        mView.hideLoading();
                        // onError receives null here; the fragment's implementation does not use
                        // the argument.
                        mView.onError(null);
                    }
                });
    }
}
