/*
 * Defines the rebate-list MVP roles: the model returns an Observable of the response, and the
 * presenter delivers it to the view through selReturnMoney.
 */
package com.obtaren.yinji.mine.invite.detail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.ReturnMoneyRes;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 我的返利
 **/

public interface MyFanLiContract {

    interface View extends BaseView {

        void selReturnMoney(BaseBean<ArrayList<ReturnMoneyRes>> baseBean);
    }

    interface Model {
        Observable<BaseBean<ArrayList<ReturnMoneyRes>>> selReturnMoney(String sign,String time,String userId);
    }

    interface Presenter {

        void selReturnMoney(String sign,String time,String userId);

    }
}
