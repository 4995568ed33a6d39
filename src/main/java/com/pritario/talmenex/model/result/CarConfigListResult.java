/*
 * Carries a list of CarConfigListBean items in data, which starts null. getData returns the same
 * list reference that was last set.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarConfigListBean;

import java.util.List;

import unnamed.ApiResult;

public class CarConfigListResult extends ApiResult {

    private List<CarConfigListBean> data;

    public List<CarConfigListBean> getData() {
        return data;
    }

    public void setData(List<CarConfigListBean> data) {
        this.data = data;
    }

}
