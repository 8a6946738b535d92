/*
 * Declares the Retrofit endpoints for hotel listings, hotel details, banners, room types and
 * prices, favourite and lived-in hotels, hotel commodities, commodity orders and order comments.
 * Retrofit builds the implementation from these annotations, and each method returns an RxJava
 * Observable of a BaseBean that wraps the typed payload. Every call carries the same sign and
 * timeStrap headers, so the caller must compute both before calling. POST methods put the request
 * object in the body and add a v query parameter. GET methods pass ids through query or path
 * parameters, and relative paths resolve against the base URL of the Retrofit instance.
 */
package com.obtaren.yinji.net;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.ClassLicstRequest;
import com.obtaren.yinji.bean.ClassListBean;
import com.obtaren.yinji.bean.CommentRequest;
import com.obtaren.yinji.bean.CommentRes;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.GoodsDetailBean;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.bean.HotelGoodsDetailSelectRequest;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.bean.HotelPageSelectRequestB;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.OrderStatusRequest;
import com.obtaren.yinji.bean.ServiceDetailRes;
import com.obtaren.yinji.hotel.GoodsOrderDetail.GoodsOrderDetailBean;
import com.obtaren.yinji.hotel.goodsOrder.OrderBean;
import com.obtaren.yinji.hotel.goodsOrder.OrderRequest;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;
import com.obtaren.yinji.hotel.orderlist.GetOrderListRequest;
import com.obtaren.yinji.hotel.orderlist.OrderLIstBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only signatures live here; the Retrofit instance that creates this interface needs an RxJava
 * call adapter for the Observable return types. Path values are bound by name, not by argument
 * order. So the three-segment getBanner fills type, hotelId and departmentId into the URL in
 * template order, even though its signature lists departmentId before hotelId. The one-segment
 * getBanner asks for banners by type alone. A null path value or body makes Retrofit throw when it
 * builds the request, while a null query or header value is simply left out.
 */
public interface ServiceHotel {
    //首页精选
    @POST("hotel/new/hotelInfo/homePageHotelList")
    Observable<BaseBean<HomeHotelResTotal>> homePageHotelList(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelPageSelectRequestB request,
            @Query("v") String version);
    //酒店分页
    @POST("hotel/hotelInfo/index")
    Observable<BaseBean<ArrayList<HomeHotelRes>>> homePageSelectByPage(
        @Header("sign") String sign,
        @Header("timeStrap") String timeStrap,
        @Body HotelPageSelectRequest request,
        @Query("v") String version);

    //酒店详情
    @POST("hotel/hotelDetailInfo/selectDetailByHotelId")
    Observable<BaseBean<HotelDetailRes>> hotelDetail(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelIDRequest request,
            @Query("v") String version);
    //首页轮播图
    @GET("hotel/hotelInfo/getBanner/{type}/{hotelId}/{departmentId}")
    Observable<BaseBean<ArrayList<BannerRes>>> getBanner(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Path("type") String type,
            @Path("departmentId") String departmentId,
            @Path("hotelId") String hotelId
            );
    //轮播图接口
    @GET("hotel/hotelInfo/getBanner/{type}")
    Observable<BaseBean<ArrayList<BannerRes>>> getBanner(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Path("type") String type);
    //查询酒店附加信息
    @GET("hotel/hotelDetailExtra/searchHotelExtra")
    Observable<BaseBean<ArrayList<HotelDetailExtraInfoVos>>> searchHotelExtra(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("hotelId") String hotelId);
    //查询父级酒店详情
    @GET("hotel/hotelDetailExtra/searchByParentId")
    Observable<BaseBean<ServiceDetailRes>> getService(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("id") String parentId,
            @Query("hotelId") String hotelId
    );
    //查询酒店房间
    @POST("hotel/roomInfo/queryRoomTypeByDate")
    Observable<BaseBean<ArrayList<HotelRoomRes>>> queryRoomTypeByDate(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelTimeSelectRequest request,
            @Query("v") String version);
    //按酒店查询房型
    @POST("hotel/roomType/queryRoomTypeByHotelId")
    Observable<BaseBean<ArrayList<HotelRoomRes>>> queryRoomTypeByHotelId(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelIDRequest request,
            @Query("v") String version);
    //添加意向酒店
    @POST("user/userHotelFav/addFav")
    Observable<BaseBean<EmptyBean>> addFav(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body AddFavRequest addFavRequest,
            @Query("v") String version);
    //取消意向
    @POST("user/userHotelFav/cancelFav")
    Observable<BaseBean<EmptyBean>> cancleFav(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body AddFavRequest addFavRequest,
            @Query("v") String version);
    //查询意向酒店
    @GET("user/userHotelFav/searchFav")
    Observable<BaseBean<ArrayList<HotelFavRes>>> searchFav(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId);
    //查询入住酒店
    @GET("user/userHotelFav/searchLived")
    Observable<BaseBean<ArrayList<HotelFavRes>>> searchLived(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("userId") String userId);
    /**
     * 查询酒店商品分页
     */
    @POST("hotel/commodityInfo/getCommodityInfoList?yinji_bug_=1000")
    Observable<BaseBean<ClassListBean>> getCommodityInfoList(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body ClassLicstRequest request,
            @Query("v") String version
    );
    /**
     * 根据分类查询所有商品类型
     */
    @GET("hotel/commodityTypeInfo/selectAllCmdType?yinji_bug_=1000")
    Observable<BaseBean<ArrayList<CommodityTypeListInfo>>> selectAllCmdType(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("hotelId") String hotelId,
            @Query("classCode") String classCode
    );

    /**
     * Looks up one commodity's detail from the ids in the request body. The literal
     * yinji_bug_=1000 query written into the path is sent on every call, and Retrofit appends the
     * v parameter after it.
     */
    @POST("hotel/commodityInfo/selectCommodityInfoById?yinji_bug_=1000")
    Observable<BaseBean<GoodsDetailBean>> selectCommodityInfoById(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body HotelGoodsDetailSelectRequest request,
            @Query("v") String version);
    /**
     * Posts an OrderRequest to the commodity pre-order endpoint and decodes the reply into an
     * OrderBean. Like the other commodity POSTs, it sends the fixed yinji_bug_ query alongside v.
     */
    @POST("hotel/commodityOrder/preOrder?yinji_bug_=1000")
    Observable<BaseBean<OrderBean>> preOrder(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderRequest request,
            @Query("v") String version);
    /**
     * Asks for a commodity order's payment status using an OrderStatusRequest body. It decodes
     * into the same PayOrderStatusBean type that ServiceOrder.getOrderStatus returns from its GET
     * by order number.
     */
    @POST("hotel/commodityOrder/queryOrderStatus?yinji_bug_=1000")
    Observable<BaseBean<PayOrderStatusBean>> queryOrderStatus(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body OrderStatusRequest request,
            @Query("v") String version);
    /**
     * Fetches one commodity order's detail by orderNo and hotelId query parameters. Unlike the
     * neighbouring commodity calls, it carries no fixed yinji_bug_ query, and a null hotelId is
     * dropped from the URL rather than sent empty.
     */
    @GET("hotel/commodityOrder/getCommodityOrderDetail")
    Observable<BaseBean<GoodsOrderDetailBean>> getCommodityOrderDetail(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Query("orderNo") String orderNo,
            @Query("hotelId") String hotelId);

    /**
     * Lists a hotel department's commodities as HotelTypeRes items. hotelId, departmentId and
     * userId fill the three path segments in that order, and each must be non-null or Retrofit
     * throws before sending.
     */
    @GET("hotel/commodityInfo/selectCommodityByHotelIdAndDepartment/{hotelId}/{departmentId}/{userId}")
    Observable<BaseBean<ArrayList<HotelTypeRes>>> selectDepartmentDetail(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Path("hotelId") String hotelId,
            @Path("departmentId") String departmentId,
            @Path("userId") String userId);

    /**
     * Fetches the RoomCraw price entries for one room on one date. roomId and priceDate fill the
     * two path segments in that order, and Retrofit URL-encodes both values because neither is
     * marked encoded.
     */
    @GET("hotel/roomCrawlerPrice/selectRoomCrawls/{roomId}/{priceDate}")
    Observable<BaseBean<ArrayList<RoomCraw>>> selectRoomCrawls(
        @Header("sign") String sign,
        @Header("timeStrap") String timeStrap,
        @Path("roomId") String roomId,
        @Path("priceDate") String priceDate);

    /**
     * Posts a GetOrderListRequest to the app order-list endpoint, together with the fixed
     * yinji_bug_ query and v. The reply is one OrderLIstBean wrapper rather than the bare lists
     * that the hotel calls above return.
     */
    @POST("hotel/commodityOrder/getMyCommodityOrderListForApp?yinji_bug_=1000")
    Observable<BaseBean<OrderLIstBean>> getMyCommodityOrderList(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body GetOrderListRequest request,
            @Query("v") String version);

    /**
     * 添加评论
     */
    @POST("hotel/hotelOrderComment/comment")
    Observable<BaseBean<CommentRes>> getComment(
            @Header("sign") String sign,
            @Header("timeStrap") String timeStrap,
            @Body CommentRequest commentRequest,
            @Query("v") String version

    );
}
