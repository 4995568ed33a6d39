/*
 * Carries a list of CarListBean items in data, which starts null, with a plain getter and setter.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import java.util.List;

import unnamed.ApiResult;

public class GoodsListResult extends ApiResult {

    private List<CarListBean> data;

    public List<CarListBean> getData() {
        return data;
    }

    public void setData(List<CarListBean> data) {
        this.data = data;
    }
}
