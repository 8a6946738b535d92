/*
 * Groups the model, view and presenter interfaces for fetching a list of SearchRes items, signed
 * with a timestamp and a sign string. The presenter's call returns nothing, and the result comes
 * back through View.getSearchView.
 */
package com.obtaren.yinji.mine.browse;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.SearchRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface BrowseContract {
    interface Model{
        Observable<BaseBean<ArrayList<SearchRes>>> getSearchView(String userId, String timestamp, String sign);
    }
    interface View extends BaseView{
        void getSearchView(BaseBean<ArrayList<SearchRes>> baseBean);
    }
    interface Presenter{
        void getSearchView(String userId, String timestamp, String sign);
    }
}
