/*
 * Wraps a single AuthOssBean as data, alongside the fields inherited from unnamed.ApiResult, with
 * a plain getter and setter.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.AuthOssBean;

import unnamed.ApiResult;

public class AuthOssResult extends ApiResult {

    private AuthOssBean data;

    public AuthOssBean getData() {
        return data;
    }

    public void setData(AuthOssBean data) {
        this.data = data;
    }

}
