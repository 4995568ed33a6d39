/*
 * Response model carrying a list of TopicBean entries, created either empty or with a message
 * passed to ApiResult.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.TopicBean;

import java.util.List;

import unnamed.ApiResult;

public class TopicListResult extends ApiResult {

    private List<TopicBean> data;

    public TopicListResult() {
    }

    public TopicListResult(String message) {
        super(message);
    }

    public List<TopicBean> getData() {
        return data;
    }
}
