/*
 * Carries a single FocusOrderBean as data, which can be read but has no setter in this class.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusOrderBean;

import unnamed.ApiResult;

public class FocusOrderResult extends ApiResult {

    private FocusOrderBean data;

    public FocusOrderBean getData() {
        return data;
    }
}
