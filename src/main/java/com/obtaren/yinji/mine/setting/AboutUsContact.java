/*
 * Declares the view, presenter and model contracts for the H5 URL request: the presenter takes a
 * sign and timestamp, the model returns an Observable, and the view receives the wrapped UrlRes.
 */
package com.obtaren.yinji.mine.setting;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.UrlRes;

import io.reactivex.Observable;

public interface AboutUsContact {

    interface View extends BaseView {

        void getH5Url(BaseBean<UrlRes> baseBean);

    }

    interface Presenter {

        void getH5Url(String sign,String timestamp);
    }

    interface Model {

       Observable<BaseBean<UrlRes>> getH5Url(String sign, String timestamp);
    }
}
