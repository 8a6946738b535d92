/*
 * Carries two string values, one for the service agreement and one for the privacy policy, each
 * with a plain getter and setter.
 */
package com.obtaren.yinji.bean;

public class UrlRes {
    private String serviceAgreement;
    private String privacyPolicy;

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
