/*
 * Wraps a nested BizContent whose single field is reached as getBizContent().getReturn_url();
 * either step may yield null.
 */
package com.obtaren.yinji.bean;

public class KjtAppPayBean {
    private BizContent bizContent;

    public BizContent getBizContent() {
        return bizContent;
    }

    public static class BizContent {
        private String return_url;

        public String getReturn_url() {
            return return_url;
        }
    }
}
