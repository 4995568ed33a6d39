/*
 * Wraps one CarListBean as data. The message constructor calls the no-arg ApiResult constructor
 * and then writes the inherited message field itself, leaving data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import unnamed.ApiResult;

public class CarDetailsResult extends ApiResult {

    private CarListBean data;

    public CarDetailsResult() {
        super();
    }

    public CarListBean getData() {
        return data;
    }

    public void setData(CarListBean data) {
        this.data = data;
    }

    public CarDetailsResult(String message) {
        super();
        this.message = message;
    }
}
