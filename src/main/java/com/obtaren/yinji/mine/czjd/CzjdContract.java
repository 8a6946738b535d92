/*
 * Declares the three roles for the past-stays screen: the model fetches the list as an Observable,
 * the presenter starts the fetch, and the view receives the finished response.
 */
package com.obtaren.yinji.mine.czjd;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.CzRes;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 曾住酒店
 */
public interface CzjdContract {

    interface Model
    {
        Observable<BaseBean<ArrayList<CzRes>>> getHotelList(String sign, String timestamp, String userId);

    }

    interface View extends BaseView
    {
        void getHotelList(BaseBean<ArrayList<CzRes>> data);

    }

    interface Presenter
    {
        void getHotelList(String sign, String timestamp, String userId);
    }
}
