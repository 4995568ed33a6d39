package com.pritario.talmenex.model.result;

/**
 * Order from /api/focus/media/buy paid by WeChat; the same shape as PayOrderResult
 * (data{id, order_no, payconfig, alipayconfig} plus the attached imageList).
 */
public class WxPayOrderResult extends PayOrderResult {

    public WxPayOrderResult() {
    }

    public WxPayOrderResult(String message) {
        super(message);
    }

}
