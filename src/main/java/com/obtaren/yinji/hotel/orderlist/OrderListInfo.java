/*
 * Holds one order row from the order list response: identifiers, hotel, reservation, payment,
 * coupon, status and timestamps, with a getter and setter for each field. OrderListInfoAdapter
 * reads the name, image, hotel name, amount, creation time, reservation time, sale type and order
 * status to draw a row. The fragment reads orderNo and hotelId to open the detail screen.
 */
package com.obtaren.yinji.hotel.orderlist;

public class OrderListInfo {

    private String commodityName;
    /**
     * Image address loaded into the row's rounded thumbnail.
     */
    private String orderImage;
    private int id;
    /**
     * Passed to the detail screen under "orderNo".
     */
    private String orderNo;
    private int orderType;
    private String parentOrderNo;
    /**
     * Converted to a string and passed to the detail screen under "hotel_id".
     */
    private int hotelId;
    private String unionId;
    private String hotelName;
    /**
     * Shown in the row only when saleType is not 1.
     */
    private String reserveTime;
    private int reserveNum;
    private int confirmFlag;
    private String userPhone;
    /**
     * Shown as the row price with a "¥ " prefix, using Java's default double formatting, so 12.5
     * appears as "¥ 12.5".
     */
    private double orderAmount;
    private int useCoupon;
    private int couponId;
    private double couponPay;
    private double finalPay;
    private int payChannel;
    private int payPlatform;
    /**
     * The adapter maps 0 to cancelled, 1 to refunding, 2 to "awaiting use" or "reservation
     * successful" depending on saleType, 3 to refunded and 4 to used; only 2 keeps the code button
     * visible.
     */
    private int orderStatus;
    private String payNo;
    private String refundNo;
    private int checkStatus;
    private String orderConfirmer;
    private String memoIsAccept;
    private String memoRefund;
    /**
     * Shown unchanged as the order time.
     */
    private String crtTime;
    /**
     * 1 selects the QR-code layout without reservation fields; any other value shows the
     * reservation fields and a reservation-code label.
     */
    private int saleType;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(int reserveNum) {
        this.reserveNum = reserveNum;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(int useCoupon) {
        this.useCoupon = useCoupon;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public double getCouponPay() {
        return couponPay;
    }

    public void setCouponPay(double couponPay) {
        this.couponPay = couponPay;
    }

    public double getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(double finalPay) {
        this.finalPay = finalPay;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(int payPlatform) {
        this.payPlatform = payPlatform;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getOrderConfirmer() {
        return orderConfirmer;
    }

    public void setOrderConfirmer(String orderConfirmer) {
        this.orderConfirmer = orderConfirmer;
    }

    public String getMemoIsAccept() {
        return memoIsAccept;
    }

    public void setMemoIsAccept(String memoIsAccept) {
        this.memoIsAccept = memoIsAccept;
    }

    public String getMemoRefund() {
        return memoRefund;
    }

    public void setMemoRefund(String memoRefund) {
        this.memoRefund = memoRefund;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }
}
