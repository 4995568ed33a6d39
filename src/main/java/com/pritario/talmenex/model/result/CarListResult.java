/*
 * Carries a list of CarDetailBean items in data, which starts null, with a plain getter and
 * setter.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarDetailBean;

import java.util.List;

import unnamed.ApiResult;

public class CarListResult extends ApiResult {

    private List<CarDetailBean> data;

    public List<CarDetailBean> getData() {
        return data;
    }

    public void setData(List<CarDetailBean> data) {
        this.data = data;
    }

}
