package com.pritario.talmenex.model.result;

import java.util.Map;

/**
 * 支付宝支付结果, read from the map the Alipay SDK returns; "9000" means paid.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
