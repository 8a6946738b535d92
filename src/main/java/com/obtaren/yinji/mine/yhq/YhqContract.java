/*
 * Declares the three roles of one list request: the model returns an Observable of a BaseBean
 * wrapping an ArrayList of YhqListRes, the presenter takes the same four strings, and the view
 * receives the wrapped result.
 */
package com.obtaren.yinji.mine.yhq;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.YhqListRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface YhqContract {

    interface View extends BaseView{

        void getYhqList(BaseBean<ArrayList<YhqListRes>> res);
    }

    interface Presenter {
        /**
         * All four arguments are strings; callers pass the page's numeric type as text, such as
         * "1".
         */
        void getYhqList(String sign, String time,String userid,String type);
    }

    interface Model {

        Observable<BaseBean<ArrayList<YhqListRes>>> getYhqList(String sign, String time, String userid, String type);
    }
}
