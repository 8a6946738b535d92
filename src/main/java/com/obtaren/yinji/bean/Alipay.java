/*
 * Holds one qrCode string, readable through its getter and never assigned here.
 */
package com.obtaren.yinji.bean;

public class Alipay {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
