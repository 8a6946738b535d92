/*
 * Declares the model, view and presenter roles for the paged commodity list. The presenter asks
 * the model for one page and passes the response to the view together with the page number it
 * requested.
 */
package com.obtaren.yinji.hotel.fragment;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.ClassLicstRequest;
import com.obtaren.yinji.bean.ClassListBean;

import io.reactivex.Observable;

public class ClassListContract {

    interface Model {
        Observable<BaseBean<ClassListBean>> getCommodityInfoList(String sign, String time, ClassLicstRequest request, String vs);
    }


    interface View extends BaseView {
        void getCommodityInfoList(BaseBean<ClassListBean> res, int page);
    }

    interface Presenter {
        void getCommodityInfoList(String sign, String time, ClassLicstRequest request, String vs);
    }

}
