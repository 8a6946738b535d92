/*
 * Declares the three roles in the invite-summary fetch: Model returns the server response as an
 * Observable, Presenter takes the same four arguments, and View receives the response.
 */
package com.obtaren.yinji.mine.invite;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.MyInviteBean;
import com.obtaren.yinji.bean.MyInviteRequest;

import io.reactivex.Observable;

public interface InviteContract {
    interface Model {
        Observable<BaseBean<MyInviteBean>> getMyInvite(String sign,String time,MyInviteRequest request,String vs);
    }

    interface View extends BaseView {
        void getMyInvite(BaseBean<MyInviteBean> bean);
    }

    interface Presenter {
        void getMyInvite(String sign,String time,MyInviteRequest request,String vs);
    }
}
