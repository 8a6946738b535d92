/*
 * Fetches the past-stays list through CzjdModel and passes each successful response to the
 * attached view.
 */
package com.obtaren.yinji.mine.czjd;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.CzRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class CzjdPresenter extends BasePresenter<CzjdContract.View> implements CzjdContract.Presenter{

    private CzjdContract.Model model;

    public CzjdPresenter() {

        model = new CzjdModel();
    }

    @Override
    public void getHotelList(String sign, String timestamp, String userId) {
        // Without an attached view the request is dropped, and no callback follows.
        if (!isViewAttached()) {
            return;
        }

        // Work runs on the io scheduler and results arrive on the main thread; bindAutoDispose
        // ties the subscription to the view's lifecycle, and only onNextImpl forwards results to
        // the view.
        model.getHotelList(sign,timestamp,userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<CzRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<CzRes>> res) {
                        mView.getHotelList(res);
                    }
                });
    }
}
