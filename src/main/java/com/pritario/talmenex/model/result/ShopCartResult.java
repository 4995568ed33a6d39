/*
 * Response model carrying a list of ShopCartBean entries, constructed either empty or with a
 * message passed to the ApiResult superclass.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.ShopCartBean;

import java.util.List;

import unnamed.ApiResult;

public class ShopCartResult extends ApiResult {

    private List<ShopCartBean> data;

    public ShopCartResult(String message) {
        super(message);
    }

    public ShopCartResult() {
    }

    public List<ShopCartBean> getData() {
        return data;
    }
}
