/*
 * Read-only detail of one goods order, split into four nested parts: the order itself, the hotel,
 * the commodity lines and a coupon. No class here has setters, so all values come from reflective
 * filling, and any part missing from the data stays null. Callers must check for null before
 * chaining getters such as getCoupon().getCouponValue(). Amounts, counts, times and coordinates
 * are all strings, so callers parse them before doing arithmetic.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import java.util.List;

public class GoodsOrderDetailBean {
    private Order order;
    private HotelInfo hotelInfo;
    /**
     * Null rather than empty when the data carried no list.
     */
    private List<Info> infos;
    private Coupon coupon;

    public Order getOrder() {
        return order;
    }

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public static class Order {
        private String orderNo;
        /**
         * orderStatus and saleType are plain ints, so a missing value reads as 0 rather than null.
         */
        private int orderStatus;
        private int saleType;
        private String crtTime;
        /**
         * The amount actually paid, kept as text; it must be parsed before any calculation.
         */
        private String finalPay;
        private String memo;
        private String reserveNum;
        private String reserveTime;
        private String userName;
        private String userPhone;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getFinalPay() {
            return finalPay;
        }

        public String getMemo() {
            return memo;
        }

        public String getReserveNum() {
            return reserveNum;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }

    public static class HotelInfo {
        private String hotelName;
        private String addressDetail;
        private String coverImage;
        /**
         * Latitude and longitude are strings. An empty or missing value cannot be parsed into a
         * number, so check it before use.
         */
        private String latitude;
        private String longitude;
        private String phone;

        public String getHotelName() {
            return hotelName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class Info {
        private String commodityName;
        /**
         * Count and price are text as well.
         */
        private String commodityNum;
        private String commodityPrice;
        private String homeImages;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityNum() {
            return commodityNum;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public String getHomeImages() {
            return homeImages;
        }
    }

    public static class Coupon {
        /**
         * Only the coupon value is carried, and getCoupon is null when no coupon came with the
         * order.
         */
        private String couponValue;

        public String getCouponValue() {
            return couponValue;
        }
    }
}
