/*
 * Declares the account-side HTTP endpoints as a Retrofit interface, which
 * RetrofitClient.createService builds on mAccountRetrofit. Each method sends the caller's sign and
 * timeStrap as headers, next to the token header the client adds itself. Each returns an RxJava
 * Observable of BaseBean that issues nothing until subscribed, and the response code is checked
 * there by ApiSubscriber. Every method with a @Body also sends a v query parameter, and Gson
 * serializes the body to JSON. The upload uses a multipart part instead.
 */
package com.obtaren.yinji.net;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.OrderDetail;
import com.obtaren.yinji.bean.PayMentRequest;
import com.obtaren.yinji.bean.PayYxkRequest;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.bean.PdRes;
import com.obtaren.yinji.bean.RayMentRes;
import com.obtaren.yinji.bean.RayYxkOrderRequest;
import com.obtaren.yinji.bean.RechargeRequest;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.bean.SignRes;
import com.obtaren.yinji.bean.UpdateBean;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.bean.UserRebateBean;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.bean.YhqListRes;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceAccount {

    /**
     * 获取H5地址
     */
    @GET("user/userInfo/getH5Url")
    Observable<BaseBean<UrlRes>> getH5Url(@Header("sign") String sign, @Header("timeStrap") String timeStrap);

    /**
     * 密码登录
     */
    @POST("user/userInfo/loginByPwd")
    Observable<BaseBean<LoginRes>> loginPwd(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    /**
     * 手机验证码登录
     */
    @POST("user/userInfo/loginBySms")
    Observable<BaseBean<LoginRes>> loginSms(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    //发送短信
    @GET("user/userSmsCode/sendSms/{phone}/{type}")
    Observable<BaseBean<EmptyBean>> getSmsCode(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("phone") String phoneNum, @Path("type") String type);

    /**
     * 校验验证码
     */
    @POST("user/userSmsCode/checkSms")
    Observable<BaseBean<EmptyBean>> checkSms(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    /**
     * 忘记密码
     */
    @POST("user/userInfo/forgetPwd")
    Observable<BaseBean<EmptyBean>> forgetPwd(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    /**
     * 设置用户密码
     */
    @POST("user/userInfo/setPwd")
    Observable<BaseBean<EmptyBean>> setPwd(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    /**
     * 设置支付密码
     */
    @POST("user/userInfo/setPayPwd")
    Observable<BaseBean<EmptyBean>> setPayPwd(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserPwdVo userPwdVo, @Query("v") String v);

    /**
     * 完善用户信息
     */
    @PUT("user/userInfo/improveUserInfo")
    Observable<BaseBean<UserAllRes>> improveUserInfo(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserVo userVo, @Query("v") String v);

    /**
     * 获取用户所有信息 参数userId 用户id
     */
    @GET("user/userInfo/getUserInfo/{id}")
    Observable<BaseBean<UserAllRes>> getUserInfo(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("id") String userId);

    /**
     * 修改用户信息
     */
    @POST("user/userInfo/userInfoUpdate")
    Observable<BaseBean<String>> userRebateUpdate(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body UserRebateBean userRebateBean, @Query("v") String v);

    @GET("user/hotelView/searchView")
    Observable<BaseBean<ArrayList<SearchRes>>> getSearchView(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId);

    /**
     * 优惠券查询
     */
    @GET("user/coupon/getCouponList/{status}/{userId}")
    Observable<BaseBean<ArrayList<YhqListRes>>> getYhqList(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("userId") String userId, @Path("status") String status);

    /**
     * 预定页优惠券查询
     */
    @GET("user/coupon/getCouponListByHotelId")
    Observable<BaseBean<ArrayList<YhqListRes>>> getUseYhqList(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId, @Query("hotelId") String hotelId, @Query("amount") String amount, @Query("commodityTypeId") String commodityTypeId, @Query("type") String type, @Query("roomId") String roomId);

    /**
     * 签到状态查询
     */
    @GET("user/userSignin/selectSigin")
    Observable<BaseBean<SignRes>> selectSigin(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId);

    /**
     * 添加用户常用信息
     */
    @POST("user/customerInfo/addCustomerInfoList")
    Observable<BaseBean<String>> addCustomerInfo(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body AddCustomerInfo addCustomerInfo, @Query("v") String v);

    /**
     * 修改用户常用信息
     */
    @PUT("user/customerInfo/updateCustomerInfoList")
    Observable<BaseBean<String>> updateCustomerInfo(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body AddCustomerInfo addCustomerInfo, @Query("v") String v);


    /**
     * 根据id删除用户常用信息
     */
    @DELETE("user/customerInfo/delCustomerInfoList/{id}")
    Observable<BaseBean<String>> deleteUserInfo(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("id") String id);


    /**
     * 查询常用人员
     */
    @GET("user/customerInfo/getCustomerInfoList/{userId}")
    Observable<BaseBean<ArrayList<RzrRes>>> getRzrList(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("userId") String userId);

    /**
     * 添加发票管理
     */
    @POST("user/invoiceInfo/addInvoice")
    Observable<BaseBean<String>> addInvoice(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body AddInvoice addInvoice, @Query("v") String v);

    /**
     * 修改发票管理
     */
    @PUT("user/invoiceInfo/updateInvoice")
    Observable<BaseBean<String>> updateInvoice(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body AddInvoice addInvoice, @Query("v") String v);

    /**
     * 查询所有发票信息
     */
    @GET("user/invoiceInfo/getInvoiceList/{userId}")
    Observable<BaseBean<ArrayList<FpRes>>> getInvoiceList(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("userId") String userId);

    /**
     * 删除发票信息
     */
    @DELETE("user/invoiceInfo/delInvoiceList/{id}")
    Observable<BaseBean<String>> delInvoiceList(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("id") String id);


    /**
     * 获取APP版本号
     */
    @GET("user/appUpdate/getAppUpdate")
    Observable<BaseBean<UpdateBean>> getAppUpdate(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("type") String type);

    /**
     * 等级权益信息查询
     */
    @GET("user/userVipBenefits/getUserVipBenefits/{userId}/{vipLevel}")
    Observable<BaseBean<VipPointRes>> getVipLevel(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Path("vipLevel") String vipLevel, @Path("userId") String userId);

    /**
     * 积分明细查询
     */
    @GET("user/pointsDetail/selPointsDetail")
    Observable<BaseBean<PdRes>> getPointsDetail(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 用户反馈
     */
    @POST("user/userFeedback")
    Observable<BaseBean<EmptyBean>> feedBack(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body FeedBackRequest feedBackRequest, @Query("v") String v);

    /**
     * 获得余额
     */
    @GET("user/hotelBalanceDetail/balance")
    Observable<BaseBean<String>> getBalance(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId);

    /**
     * 余额流水
     */
    @GET("user/hotelBalanceDetail/search")
    Observable<BaseBean<ArrayList<OrderDetail>>> getBalanceDetail(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);


    /**
     * 银集卡充值
     */
    @POST("user/hotelBalanceDetail/recharge")
    Observable<BaseBean<EmptyBean>> recharge(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body PayYxkRequest payYxkRequest, @Query("v") String v);

    /**
     * 银集卡充值预支付
     */
    @POST("user/hotelBalanceDetail/prePayment")
    Observable<BaseBean<PayYxkRes>> prePayment(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body RayYxkOrderRequest rayYxkOrderRequest, @Query("v") String v);


    /**
     * 银集卡充值
     */
    @POST("hotelBalanceDetail/recharge")
    Observable<BaseBean<EmptyBean>> recharge(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body RechargeRequest rechargeRequest, @Query("v") String v);

    /**
     * 银集卡充值预支付
     */
    @POST("hotelBalanceDetail/prePayment")
    Observable<BaseBean<RayMentRes>> prePayment(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Body PayMentRequest payMentRequest, @Query("v") String v);

    /**
     * 上传图片
     */
    @Multipart
    @POST("tool/oss/upload")
    Observable<BaseBean<ImageUploadRes>> upLoadImg(@Header("sign") String sign, @Header("timeStrap") String timeStrap, @Part MultipartBody.Part file, @Query("prefix") String prefix, @Query("style") String style);
}
