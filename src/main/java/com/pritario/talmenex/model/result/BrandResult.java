package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.BrandBean;

import java.util.List;

import unnamed.ApiResult;

/**
 * Result holding the list of all brands as data.
 */
public class BrandResult extends ApiResult {

    private List<BrandBean> data;

    public List<BrandBean> getData() {
        return data;
    }

}
