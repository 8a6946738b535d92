/*
 * Declares the favourites screen's roles: a presenter that requests the list and adds or cancels a
 * favourite, a view that receives each reply, and a model that returns each request as an
 * Observable. Add and cancel take the same arguments: the signature, the timestamp, a request body
 * holding user and hotel ids, and vs.
 */
package com.obtaren.yinji.mine.hotel;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface LoveHotelContract {
    interface Prestener {
        void getFavList(String sign, String t, String userId);

        void addFav(String sign, String t, AddFavRequest afr, String vs);

        void cancleFav(String sign, String t, AddFavRequest afr, String vs);

    }

    interface View extends BaseView{
        void getHopeList(BaseBean<ArrayList<HotelFavRes>> baseBean);

        void showAddFrv(BaseBean<EmptyBean> baseBean);

        void showCancleFrv(BaseBean<EmptyBean> baseBean);
    }

    interface Model{
        Observable<BaseBean<ArrayList<HotelFavRes>>> getFavList(String sign, String t, String userId);

        Observable<BaseBean<EmptyBean>> addFav(String sign, String t, AddFavRequest afr, String vs);

        Observable<BaseBean<EmptyBean>> cancleFav(String sign, String t, AddFavRequest afr, String vs);
    }
}
