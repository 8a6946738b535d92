/*
 * Declares the three roles for fetching a page of CommentsRes. The model returns an Observable,
 * the presenter triggers it, and the view receives the wrapped result.
 */
package com.obtaren.yinji.comm;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.CommentsRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface MyDpContract {
    interface Model {
        /**
         * All four arguments, including the page number and size, are passed as strings.
         */
        Observable<BaseBean<ArrayList<CommentsRes>>> getIsCommentByUserId(String type, String pageNum, String pageSize, String isComment);
    }

    interface View extends BaseView {
        void getIsCommentByUserId(BaseBean<ArrayList<CommentsRes>> baseBean);
    }

    interface Presenter {
        void getIsCommentByUserId(String type, String pageNum, String pageSize, String isComment);
    }
}
