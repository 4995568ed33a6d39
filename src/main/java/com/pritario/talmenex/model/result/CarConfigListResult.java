package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarConfigListBean;

import java.util.List;

import unnamed.BaseResult;

/**
 * Result holding a list of CarConfigListBean entries as data.
 */
public class CarConfigListResult extends BaseResult {

    private List<CarConfigListBean> data;

    public List<CarConfigListBean> getData() {
        return data;
    }

    public void setData(List<CarConfigListBean> data) {
        this.data = data;
    }

}
