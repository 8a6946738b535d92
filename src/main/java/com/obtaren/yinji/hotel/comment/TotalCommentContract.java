/*
 * Groups the three roles of the comment screen. Model fetches a page of comments as an Observable,
 * Presenter takes the same signature, timestamp, request and vs arguments, and View receives the
 * resulting BaseBean.
 */
package com.obtaren.yinji.hotel.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.CommentRequest;
import com.obtaren.yinji.bean.CommentRes;

import io.reactivex.Observable;

public interface TotalCommentContract {
    interface Model {
        Observable<BaseBean<CommentRes>> getAllComment(String sign, String t, CommentRequest commentRequest, String vs);
    }

    interface View extends BaseView {
        void getAllComment(BaseBean<CommentRes> commentRes);
    }

    interface Presenter {
        void getAllComment(String sign, String t, CommentRequest commentRequest, String vs);
    }
}
