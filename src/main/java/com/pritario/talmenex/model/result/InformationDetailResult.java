/*
 * Wraps one InformationBean as data. The message constructor calls the no-arg ApiResult
 * constructor and then sets the inherited message field itself, leaving data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.InformationBean;

import unnamed.ApiResult;

public class InformationDetailResult extends ApiResult {

    private InformationBean data;

    public InformationDetailResult() {
        super();
    }

    public InformationBean getData() {
        return data;
    }

    public void setData(InformationBean data) {
        this.data = data;
    }

    public InformationDetailResult(String message) {
        super();
        this.message = message;
    }
}
