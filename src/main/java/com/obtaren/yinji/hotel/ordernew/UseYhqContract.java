/*
 * Declares the three roles of the list request. The presenter takes eight string parameters, the
 * model turns the same eight in the same order into an Observable of BaseBean wrapping
 * ArrayList<YhqListRes>, and the view receives that BaseBean.
 */
package com.obtaren.yinji.hotel.ordernew;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.YhqListRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface UseYhqContract {
    interface Model {
        Observable<BaseBean<ArrayList<YhqListRes>>> getUseYhqList(String sign, String timestamp, String userId,String hotelId,
                                                                  String consumption,String commodityTypeId,String type,String commodityId);
    }

    interface View extends BaseView {

        void getUseYhqList(BaseBean<ArrayList<YhqListRes>> data);
    }

    interface Presenter {

      void getUseYhqList(String sign, String timestamp, String userId, String hotelId,
                           String consumption, String commodityTypeId,String type, String commodityId) ;
    }


}
