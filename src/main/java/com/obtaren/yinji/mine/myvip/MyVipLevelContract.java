/*
 * Groups the three roles of the membership-level screen. The model returns an Observable of the
 * level response, the presenter starts the request with the same four strings, and the view
 * receives the wrapped result.
 */
package com.obtaren.yinji.mine.myvip;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.VipPointRes;

import io.reactivex.Observable;

public interface MyVipLevelContract {

    interface View extends BaseView {
        void getUserVip(BaseBean<VipPointRes> vipPointRes);
    }

    interface Presenter {
        void getUserVip(String sign, String time, String diff, String userid);
    }

    interface Model {
        Observable<BaseBean<VipPointRes>> getUserVip(String sign, String time, String diff, String userid);
    }
}
