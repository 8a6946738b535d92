/*
 * Supplies a comment page by creating the ServiceHotel API from the shared RetrofitClient and
 * passing the four arguments straight to getComment. No thread is chosen here; scheduling is left
 * to the caller.
 */
package com.obtaren.yinji.hotel.comment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.CommentRequest;
import com.obtaren.yinji.bean.CommentRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;

import io.reactivex.Observable;

public class TotalCommentModel implements TotalCommentContract.Model {

    @Override
    public Observable<BaseBean<CommentRes>> getAllComment(String sign, String t, CommentRequest commentRequest, String vs) {
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getComment( sign,  t,  commentRequest,  vs);
    }
}
