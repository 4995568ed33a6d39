package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.InformationBean;

import java.util.List;

import unnamed.ApiResult;

/**
 * Result holding a page of posts (InformationBean) as data.
 */
public class InformationResult extends ApiResult {

    private List<InformationBean> data;

    public InformationResult() {
    }

    /**
     * Message-only instance, so data stays null.
     */
    public InformationResult(String message) {
        super(message);
    }

    public List<InformationBean> getData() {
        return data;
    }

}
