/*
 * Contract for the grade screen: the Model returns the benefits request as an Observable, the
 * Presenter subscribes to it, and the View receives the response wrapper in getRankGrade.
 */
package com.obtaren.yinji.mine.hydj;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.VipPointRes;

import io.reactivex.Observable;

public interface RankGradeContract {
    interface View extends BaseView {

        void getRankGrade(BaseBean<VipPointRes> vipListRes);
    }

    interface Model {
        Observable<BaseBean<VipPointRes>> getRankGrade(String sign, String timeStamp, String type, String userId);
    }

    interface Presenter {

        void getRankGrade(String sign, String timeStamp, String type, String userId);

    }
}
