/*
 * Response model whose data payload is a single CarListBean; the String constructor passes a
 * message to the ApiResult superclass.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import unnamed.ApiResult;

public class PublicPraiseDetailResult extends ApiResult {

    private CarListBean data;

    public PublicPraiseDetailResult() {
    }

    public PublicPraiseDetailResult(String message) {
        super(message);
    }

    public CarListBean getData() {
        return data;
    }

}
