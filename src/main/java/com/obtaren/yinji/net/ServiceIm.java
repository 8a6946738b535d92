/*
 * Declares the Retrofit endpoints for the messaging side: finding users by phone or nick, listing
 * and changing relations between users, and logging in to the IM route. Each call sends the sign
 * and timeStrap headers and returns an Observable of BaseBean. The three GETs take a userId query,
 * and the three POSTs send a body plus a v query.
 */
package com.obtaren.yinji.net;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.FriendRes;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserImLogin;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.bean.UserRes;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceIm {
    /**
     * Sends both userId and userName as query parameters; a null userName is omitted from the URL
     * instead of being sent empty.
     */
    @GET("im/imRelation/queryUserByPhoneOrNick")
    Observable<BaseBean<FriendRes>> queryUserByPhoneOrNick(
            @Header("sign") String sign,
            @Header ("timeStrap") String timeStrap,
            @Query("userId") String userId,
            @Query("userName") String userName
    );
    /**
     * selRelation below takes the same userId and returns the same UserRes list type, but it calls
     * a different path.
     */
    @GET("im/imRelation/selectRelationByUserId")
    Observable<BaseBean<ArrayList<UserRes>>> selectRelationByUserId(
            @Header ("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId
    );

    @GET("im/imRelation/selRelation")
    Observable<BaseBean<ArrayList<UserRes>>> selRelation(
            @Header ("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId
    );
    /**
     * establishRelation and setRelation both decode a bare String payload inside BaseBean, but
     * they send different body types.
     */
    @POST("im/imRelation/establishRelation")
    Observable<BaseBean<String>> establishRelation(
            @Header ("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body UserRelation request,
            @Query("v") String version
    );
    @POST("im/route/login")
    Observable<BaseBean<LoginRes>> imLogin (
            @Header ("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body UserImLogin request,
            @Query("v") String version
    );
    @POST ("im/imRelation/setRelation")
    Observable<BaseBean<String>> setRelation(
            @Header ("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body UserRequest request,
            @Query("v") String version
    );
}
