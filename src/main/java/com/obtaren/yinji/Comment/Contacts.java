/*
 * Holds shared constants: server result codes, string keys and small numeric strings, plus a query
 * fragment built from device and app details. The success code is a String while the others are
 * ints, so callers must compare each one using a matching type.
 */
package com.obtaren.yinji.Comment;

import com.obtaren.yinji.utils.HttpUtils;

public class Contacts {
    public final static String RETURN_CODE="200";//成功
    public final static int RETURN_CODE_9000 =9000;
    public final static int RETURN_CODE_9999 =9999;
    public final static int RETURN_CODE_1001=1001;
    public final static int RETURN_CODE_1002=1002;
    public final static int RETURN_CODE_1003=1003;
    public final static int RETURN_CODE_1004=1004;
    public final static int RETURN_CODE_2001=2001;
    public final static int RETURN_CODE_2002=2002;
    public final static int RETURN_CODE_2003=2003;
    public final static int RETURN_CODE_888=888;//请重新登录
    public final static String HOTELID="hotel_id";
    public final static String UNIONHOTELID="unionHotelId";
    public final static String TOKEN="token";
    /**
     * Starts with '&', so it can be appended straight onto an existing query string.
     */
    public final static String OBTAREN = "&obtaren2019yinji";
    /**
     * Built once when the class loads and not final, so it keeps the first HttpUtils values unless
     * reassigned; it starts with the bare version value, with no key before it.
     */
    public static String vs = HttpUtils.getVersion() + "&uuid=" + HttpUtils.getIMEI() + "&channel=" + HttpUtils.getChannel() + "&app=yinji";
    public final static String T="t=";
    public final static String INT_1="1";
    public final static String INT_2="2";
    public final static String INT_3="3";
    public final static String INT_4="4";
public final static String MAIN_INDEX="main_index";
public final static String SUPCODE="SupCode";
public final static String SERVICEID="ServiceId";
public final static String COMMODITYTYPE="commodityType";
public final static String COMMODITYPAYSTATUS="commodityPayStatus";
public final static String HOTELPOS="hotelpos";
public final static String LOCATION="location";
public final static String EXTENSIONCHANNEL="extensionChannel";
public final static String USERID="userid";
public final static String JIFENGUOQI="jifenguoqi";
public final static String JIFEN="jifen";
public final static String HEADIMG="headimg";
public final static String ISCHANGE="ischange";
public final static String TYPE="type";
}
