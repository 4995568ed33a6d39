/*
 * Payment options, each carrying the method string returned by getPayMethod; for example ALI_PAY
 * gives "alipay".
 */
package com.pritario.talmenex.model;

public enum PayType {
    BALANCE_PAY("balance"),
    WE_CHAT_PAY("wechat"),
    ALI_PAY("alipay");

    private final String mPayMethod;

    PayType(String method) {
        this.mPayMethod = method;
    }

    public String getPayMethod() {
        return mPayMethod;
    }
}
