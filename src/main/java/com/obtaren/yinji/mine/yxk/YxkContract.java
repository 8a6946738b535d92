/*
 * Groups the MVP roles of the balance screen: the model returns the balance and the prepared order
 * as Observables, the presenter takes the same signed arguments, and the view receives each
 * result.
 */
package com.obtaren.yinji.mine.yxk;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.bean.RayYxkOrderRequest;

import io.reactivex.Observable;

public interface YxkContract {

    interface View extends BaseView {

        void getYxkBalance(BaseBean<String> baseBean);

        /**
         * Receives the prepared order, which YxkActivity forwards to the payment screen.
         */
        void yxkChargeInint(BaseBean<PayYxkRes> baseBean);
    }

    interface Model {

        Observable<BaseBean<String>> getYxkBalance(String sign, String t, String userId);

        Observable<BaseBean<PayYxkRes>> yxkChargeInint(String sign, String t,RayYxkOrderRequest request,String vs);
    }

    interface Presenter {


        void getYxkBalance(String sign, String t, String userId);

        void yxkChargeInint(String sign, String t, RayYxkOrderRequest request, String vs);
    }

}
