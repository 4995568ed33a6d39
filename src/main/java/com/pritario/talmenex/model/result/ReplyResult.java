package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

/**
 * Result holding a page of replies to one comment as data.
 */
public class ReplyResult extends ApiResult {

    private List<ReplyBean> data;

    public List<ReplyBean> getData() {
        return data;
    }

}
