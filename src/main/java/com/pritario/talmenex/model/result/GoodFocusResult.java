/*
 * Carries a list of GoodFocusBean items in data, with a getter only and no setter.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.GoodFocusBean;

import java.util.List;

import unnamed.ApiResult;

public class GoodFocusResult extends ApiResult {

    private List<GoodFocusBean> data;

    public List<GoodFocusBean> getData() {
        return data;
    }

}
