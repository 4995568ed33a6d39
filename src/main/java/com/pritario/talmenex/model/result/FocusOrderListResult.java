/*
 * Holds a list of FocusOrderBean items with a getter only. The message constructor forwards to
 * ApiResult(String), and the no-arg one leaves data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusOrderBean;

import java.util.List;

import unnamed.ApiResult;

public class FocusOrderListResult extends ApiResult {

    private List<FocusOrderBean> data;

    public FocusOrderListResult() {
    }

    public List<FocusOrderBean> getData() {
        return data;
    }

    public FocusOrderListResult(String message) {
        super(message);
    }

}
