/*
 * Presenter that turns a getSearchView request into a model call and passes the response body to
 * the attached BrowseContract.View.
 */
package com.obtaren.yinji.mine.browse;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class BrowsePresenter extends BasePresenter<BrowseContract.View> implements BrowseContract.Presenter {

    private BrowseContract.Model model = new BrowseModel();

    @Override
    public void getSearchView(String userId, String timestamp, String sign) {
        // No attached view means no request: the method returns before the model is called.
        if (!isViewAttached()) {
            return;
        }
        // The explicit type arguments fix the generic types of the scheduler transformer and the
        // auto-dispose binding for this response type.
        model.getSearchView(userId, timestamp, sign).compose(RxScheduler.<BaseBean<ArrayList<SearchRes>>>Obs_io_main())
                .as(mView.<BaseBean<ArrayList<SearchRes>>>bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ArrayList<SearchRes>>>() {
            @Override
            protected void onNextImpl(BaseBean<ArrayList<SearchRes>> res) {
                mView.getSearchView(res);
            }
        });
    }
}
