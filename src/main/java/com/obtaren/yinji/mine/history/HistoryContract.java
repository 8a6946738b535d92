/*
 * Declares the history screen's three roles: a presenter that takes the signature, timestamp and
 * user id; a view that receives the server reply; and a model that returns that reply as an
 * Observable.
 */
package com.obtaren.yinji.mine.history;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.SearchRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HistoryContract {
    interface Presenter {
        void getHistoryList(String sign,String time, String userId);
    }

    interface View extends BaseView{
        void getHistoryList(BaseBean<ArrayList<SearchRes>> res);
    }

    interface Model{
        Observable<BaseBean<ArrayList<SearchRes>>> getHistoryList(String sign, String time, String userId);
    }
}
