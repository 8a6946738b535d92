/*
 * Presenter that forwards three account requests to a MineModel and hands each response body back
 * to the attached view. Each public method follows the same path: it checks that a view is
 * attached, builds the request Observable from the model, and composes the RxScheduler
 * transformer. It then binds the subscription through the view's bindAutoDispose and passes the
 * result to the view method of the same name. The head image calls are split in two: getHeadImgUrl
 * sends a multipart file, and setHeadImg sends a UserVo form.
 */
package com.obtaren.yinji.mine;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import okhttp3.MultipartBody;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    private MineContract.Model model = new MineModel();

    @Override
    public void getUserInfo(String userid, String time, String sign) {
        // With no view attached, the call returns before any request is built, so nothing is sent
        // and no callback can reach a missing view.
        if (!isViewAttached()) {
            return;
        }
        model.getUserInfo(userid, time, sign).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<UserAllRes>>() {
            @Override
            protected void onNextImpl(BaseBean<UserAllRes> userInfoResBaseBean) {
                mView.getUserInfo(userInfoResBaseBean);
            }
        });
    }

    @Override
    public void getHeadImgUrl(String token, String t, MultipartBody.Part file, String sign, String userId) {
        if (!isViewAttached()) {
            return;
        }
        model.getHeadImgUrl(token, t, file, sign, userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
            @Override
            protected void onNextImpl(BaseBean<ImageUploadRes> BaseBean) {
                mView.getHeadImgUrl(BaseBean);
            }
        });
    }

    @Override
    public void setHeadImg(String userid, String time, UserVo form, String sign) {
        if (!isViewAttached()) {
            return;
        }
        model.setHeadImg(userid, time, form, sign).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new ApiSubscriber<BaseBean<UserAllRes>>() {
            @Override
            protected void onNextImpl(BaseBean<UserAllRes> userInfoResBaseBean) {
                mView.setHeadImg(userInfoResBaseBean);
            }
        });
    }
}
