/*
 * Drives the personal-data screen. Each call checks that a view is attached, gets an Observable
 * from PersonDataModel, runs it through RxScheduler's transformer and the view's bindAutoDispose,
 * and hands the response to the view method of the same name. Only improveUserInfo shows and hides
 * the loading indicator; the two head-image calls report results without it and add no error
 * handling of their own.
 */
package com.obtaren.yinji.mine.persondata;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import okhttp3.MultipartBody;

public class PersonDataPresenter extends BasePresenter<PersonDataContact.View> implements PersonDataContact.Presenter {


    private PersonDataContact.Model model;

    {
        // Set in an instance initializer, so the model exists before any constructor body runs and
        // each presenter gets its own PersonDataModel.
        model = new PersonDataModel();
    }

    public PersonDataPresenter() {

    }

    @Override
    public void improveUserInfo(String sign, String timestamp, UserVo req, String vs) {
        // Returning here with no view attached means no request is made and no callback fires, and
        // the caller gets no signal.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.improveUserInfo(sign, timestamp,req,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<UserAllRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<UserAllRes> response) {
                        mView.hideLoading();
                        mView.improveUserInfo(response);
                    }

                    @Override
                    protected void onError() {
                        // super.onError() keeps ApiSubscriber's own error handling; hideLoading
                        // afterwards pairs with the showLoading above, so the indicator is cleared
                        // on failure as well as on success.
                        super.onError();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getHeadImgUrl(String sign, String timestamp, MultipartBody.Part file, String imageType, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.getHeadImgUrl(sign,timestamp,file, imageType,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ImageUploadRes> response) {
                        mView.getHeadImgUrl(response);

                    }
                });
    }

    @Override
    public void setHeadImg(String sign, String timestamp, UserVo userVo, String vs) {
        if (!isViewAttached()) {
            return;
        }
        model.setHeadImg(sign,timestamp,userVo,vs)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiSubscriber<BaseBean<UserAllRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<UserAllRes> response) {
                        mView.setHeadImg(response);

                    }
                });
    }
}
