/*
 * Carries a list of LikeListBean items. The message constructor sets the inherited message field
 * directly and leaves the list null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.LikeListBean;

import java.util.List;

import unnamed.ApiResult;

public class LikeListResult extends ApiResult {

    private List<LikeListBean> data;

    public LikeListResult() {
    }

    /**
     * getList and setList read and write the field named data, so the accessor names differ from
     * the field name.
     */
    public List<LikeListBean> getList() {
        return data;
    }

    public void setList(List<LikeListBean> list) {
        this.data = list;
    }

    public LikeListResult(String message) {
        this.message = message;
    }
}
