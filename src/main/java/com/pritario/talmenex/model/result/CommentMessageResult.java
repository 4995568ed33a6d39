/*
 * Pairs a list of CommentMessageBean items with a separate int total. The two are set
 * independently, and nothing here checks that total matches the list size.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CommentMessageBean;

import java.util.List;

import unnamed.ApiResult;

public class CommentMessageResult extends ApiResult {

    private int total;

    private List<CommentMessageBean> data;

    public List<CommentMessageBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<CommentMessageBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
