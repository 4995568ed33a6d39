/*
 * Wraps a list of FocusDateBean items with a getter and setter. The message constructor assigns
 * the inherited message field directly after the implicit no-arg super call.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusDateBean;

import java.util.List;

import unnamed.ApiResult;

public class FocusDateResult extends ApiResult {

    private List<FocusDateBean> data;

    public FocusDateResult() {
    }

    public List<FocusDateBean> getData() {
        return data;
    }

    public void setData(List<FocusDateBean> data) {
        this.data = data;
    }

    public FocusDateResult(String message) {
        this.message = message;
    }

}
