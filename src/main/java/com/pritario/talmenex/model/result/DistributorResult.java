/*
 * Holds a list of DistributorBean items with a getter only. The message constructor forwards to
 * ApiResult(String), and the no-arg one leaves data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.DistributorBean;

import java.util.List;

import unnamed.ApiResult;

public class DistributorResult extends ApiResult {

    private List<DistributorBean> data;

    public DistributorResult() {
    }

    public DistributorResult(String message) {
        super(message);
    }

    public List<DistributorBean> getData() {
        return data;
    }

}
