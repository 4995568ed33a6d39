/*
 * Wraps a list of CarListBean items with a getter and setter. The message constructor assigns the
 * inherited message field directly after the implicit no-arg super call.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import java.util.List;

import unnamed.ApiResult;

public class FollowCarResult extends ApiResult {

    private List<CarListBean> data;

    public FollowCarResult() {
    }

    public List<CarListBean> getData() {
        return data;
    }

    public void setData(List<CarListBean> data) {
        this.data = data;
    }

    public FollowCarResult(String message) {
        this.message = message;
    }
}
