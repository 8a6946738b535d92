/*
 * Holds an order number and a final pay with three time strings: createTime, rzTime and
 * cancleTime. All five are Strings that start null; nothing here parses the times or checks their
 * order, so a cancleTime earlier than createTime is stored as given.
 */
package com.obtaren.yinji.bean;

public class OrderNoBean {
    private String createTime;
    private String orderNo;
    private String finalPay;
    private String rzTime;
    private String cancleTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRzTime() {
        return rzTime;
    }

    public void setRzTime(String rzTime) {
        this.rzTime = rzTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public void setCancleTime(String cancleTime) {
        this.cancleTime = cancleTime;
    }
}
