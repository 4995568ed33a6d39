/*
 * Response model holding a list of CarListBean entries; its only constructor takes a message and
 * assigns the inherited message field directly rather than through super.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import java.util.List;

import unnamed.ApiResult;

public class SearchCarListResult extends ApiResult {

    private List<CarListBean> data;

    public SearchCarListResult(String message) {
        this.message = message;
    }

    public List<CarListBean> getData() {
        return data;
    }

    public void setData(List<CarListBean> data) {
        this.data = data;
    }
}
