/*
 * Links the view to a UseYhqModel that its constructor creates. Each request subscribes to the
 * model's Observable, and each successful result is handed to the view's getUseYhqList callback.
 */
package com.obtaren.yinji.hotel.ordernew;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class UseYhqPresenter extends BasePresenter<UseYhqContract.View> implements UseYhqContract.Presenter {

    private UseYhqContract.Model model;

    public UseYhqPresenter() {
        model = new UseYhqModel();
    }

    @Override
    public void getUseYhqList(String sign, String timestamp, String userId, String hotelId, String consumption,
                              String commodityTypeId, String type, String commodityId) {

        // A call made before attachView, or after the view detaches, sends no request and produces
        // no callback.
        if (!isViewAttached()) {
            return;
        }
        // Only onNextImpl is overridden, so failures are left to ApiSubscriber's own handling and
        // are not passed to the view's onError here.
        model.getUseYhqList(sign, timestamp, userId, hotelId, consumption, commodityTypeId, type, commodityId)
                .compose(RxScheduler.<BaseBean<ArrayList<YhqListRes>>>Obs_io_main())
                .as(mView.<BaseBean<ArrayList<YhqListRes>>>bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<YhqListRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<YhqListRes>> data) {
                        mView.getUseYhqList(data);

                    }
                });
    }
}
