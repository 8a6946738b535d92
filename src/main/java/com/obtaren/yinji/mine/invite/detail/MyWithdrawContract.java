/*
 * Defines the withdrawal-list MVP roles: the model returns an Observable of the response, and the
 * presenter delivers it to the view through selWithdrawDeposit.
 */
package com.obtaren.yinji.mine.invite.detail;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.WithDrawRes;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 已提现
 **/

public interface MyWithdrawContract {

    interface View extends BaseView {

        void selWithdrawDeposit(BaseBean<ArrayList<WithDrawRes>> baseBean);
    }

    interface Model {
        Observable<BaseBean<ArrayList<WithDrawRes>>> selWithdrawDeposit(String sign,String time,String userId);
    }

    interface Presenter {

        void selWithdrawDeposit(String sign,String time,String userId);
    }
}
