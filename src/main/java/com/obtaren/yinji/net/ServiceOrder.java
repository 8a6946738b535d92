/*
 * Declares the Retrofit endpoints for hotel booking orders, including their payment, refund and
 * comments, along with rebates, withdrawals, invitations and commodity orders placed through the
 * order service. Every method sends the sign and timeStrap headers and returns an Observable
 * wrapping a BaseBean. Calls that carry a request object put it in the body and add a v query. The
 * rest pass order numbers, order ids or user ids as query parameters, and Retrofit omits any that
 * are null rather than sending them empty.
 */
package com.obtaren.yinji.net;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddPayRequest;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.bean.CommodityInfoInit;
import com.obtaren.yinji.bean.CommodityInfoInitRequest;
import com.obtaren.yinji.bean.CommodityOrderRequest;
import com.obtaren.yinji.bean.CzRes;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.KjtAppPayBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.MyInviteBean;
import com.obtaren.yinji.bean.MyInviteRequest;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.bean.OrderHotelPwsRequset;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderInitRequest;
import com.obtaren.yinji.bean.OrderListRequest;
import com.obtaren.yinji.bean.OrderNoBean;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.bean.OrderPayRequest2;
import com.obtaren.yinji.bean.OrderTypeRequest;
import com.obtaren.yinji.bean.PayRes;
import com.obtaren.yinji.bean.RebateInfoRes;
import com.obtaren.yinji.bean.ReturnMoneyRes;
import com.obtaren.yinji.bean.WithDrawRes;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share inputs or endpoints. refundOrder and eztRefund send the identical GET with
 * orderNo and refundReason. saveCommodityOrder and addCommodityOrder POST to the same path but
 * serialize different bodies, CommodityOrderRequest and AddPayRequest. orderPay and orderPayByEzt
 * take the same OrderPayRequest but go to different paths and decode into PayRes and AlipayBean.
 * orderDetail and getOrderInfoDetail both look up by orderNo and differ in path and result type.
 * getOrderStatus returns the PayOrderStatusBean type that the hotel commodity service also uses.
 */
public interface ServiceOrder {
    /**
     * 酒店退款
     *
     * @param orderNo 订单号
     */
    @GET("order/ezt/eztRefund")
    Observable<BaseBean<EmptyBean>> refundOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo,
            @Query("refundReason") String refundReason
    );
    /**
     *
     * 酒店退款
     */
    @GET("order/ezt/eztRefund")
    Observable<BaseBean<EmptyBean>> eztRefund(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo,
            @Query("refundReason") String refundReason
    );
    /**
     * 查询返现记录
     */
    @GET("order/orderHotelRebate/selReturnMoney")
    Observable<BaseBean<ArrayList<ReturnMoneyRes>>> selReturnMoney(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId
    );

    /**
     * 查询提现记录
     */
    @GET("order/orderHotelWithdraw/selWithdrawDeposit")
    Observable<BaseBean<ArrayList<WithDrawRes>>> selWithdrawDeposit(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId
    );
    //查询是否评论过
    @GET("order/order/getIsCommentByUserId")
    Observable<BaseBean<ArrayList<CommentsRes>>> getIsCommentByUserId(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId,
            @Query("payStatus") String payStatus
    );
    //酒店图片，电话
    @GET("order/order/getImageAndPhone")
    Observable<BaseBean<OrderCommentHotelBean>> getOrderHotel(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo);
    //订单信息初始化
    @POST("order/order/orderInfoInit")
    Observable<BaseBean<OrderInfoInitRes>> orderInfoInit(
        @Header("sign") String sign,
        @Header("timeStrap") String timeStrap,
        @Body OrderInitRequest request,
        @Query("v") String version);
    //用户反利
    @GET("order/order/userRebateInfo")
    Observable<BaseBean<RebateInfoRes>> userRebateInfo(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId
    );
    /**
     * 按支付状态查询订单列表
     */
    @POST("order/order/orderListByPayStatu")
    Observable<BaseBean<MapList>> orderListByPayStatu(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderListRequest request,
            @Query("v") String version
    );
    /**
     * 订单列表分页查询
     */
    @POST("order/order/orderListByPayStatu_V2")
    Observable<BaseBean<MapList>> orderListByPayStatu_V2(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderTypeRequest request,
            @Query("v") String version
    );
    /**
     * 验证密码
     */
    Observable<BaseBean<EmptyBean>> checkPayPwd(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderHotelPwsRequset request,
            @Query("v") String version
    );
    /**
     * 保存订单
     */
    @POST("order/order/saveOrder")
    Observable<BaseBean<String>> saveOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderInitNewRequest request,
            @Query("v") String version);
    /**
     * 保存评论
     */
    @POST("order/order/saveOrderComment")
    Observable<BaseBean<EmptyBean>> saveOrderComment(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelOrderComment request,
            @Query("v") String version);
    /**
     * 酒店预订支付
     */
    @POST("order/order/orderPay")
    Observable<BaseBean<PayRes>> orderPay(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderPayRequest request,
            @Query("v") String version
    );

    /**
     * App与公众号支付
     */
    @POST("order/order/applateAndGzhOrderPay")
    Observable<BaseBean<KjtAppPayBean>> kjtAppPay(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderPayRequest2 request,
            @Query("v") String version
    );
    /**
     * ezt 支付
     */
    @POST("order/ezt/orderPayByEzt")
    Observable<BaseBean<AlipayBean>> orderPayByEzt(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderPayRequest request,
            @Query("v") String version
    );

    /**
     * 查询支付状态
     */
    @GET("order/order/getOrderStatus")
    Observable<BaseBean<PayOrderStatusBean>> getOrderStatus(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo);

    /**
     * 删除订单
     */
    @GET("order/order/deleteOrder")
    Observable<BaseBean<EmptyBean>> deleteOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderId") String orderId);

    /**
     * 查询酒店列表
     */
    @GET("order/orderRest/getHotelList")
    Observable<BaseBean<ArrayList<CzRes>>> getHotelList(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId);

    /**
     *  邀请返利
     */
    @POST("order/invite/myInvite")
    Observable<BaseBean<MyInviteBean>> myInvite(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body MyInviteRequest request,
            @Query("v") String version);
    /**
     * 查询订单详情
     */
    @GET("order/order/orderDetail")
    Observable<BaseBean<OrderNoBean>> orderDetail(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo);
    /**
     * 查询订单详情
     */
    @GET("order/order/orderInfoDetail")
    Observable<BaseBean<OrderInfoDetailRes>> getOrderInfoDetail(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo);

    /**
     * 用户反利申请提现
     */
    @GET("order/order/rebateCash")
    Observable<BaseBean<String>> rebateCash(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId,
            @Query("rebateAccount") String rebateAccount,
            @Query("amount") String amount,
            @Query("realName") String realName
    );
    /**
     * 商品信息保存公共表
     */
    @POST("order/order/commodityInfoInit")
    Observable<BaseBean<CommodityInfoInit>> commodityInfoInit(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body CommodityInfoInitRequest request,
            @Query("v") String version
    );
    /**
     * 保存商品订单
     */
    @POST("order/order/saveCommodityOrder")
    Observable<BaseBean<String>> saveCommodityOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body CommodityOrderRequest request,
            @Query("v") String version
    );
    /**
     *保存积分商城购物订单
     * */
    @POST("order/order/saveCommodityOrder")
    Observable<BaseBean<String>> addCommodityOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body AddPayRequest request,
            @Query("v") String version
    );
}
