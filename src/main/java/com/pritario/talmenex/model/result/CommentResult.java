package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

/**
 * Result holding a page of comments (each with its first replies) as data.
 */
public class CommentResult extends ApiResult {

    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

}
