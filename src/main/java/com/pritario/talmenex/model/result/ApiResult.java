package com.pritario.talmenex.model.result;

import unnamed.BaseResult;

/**
 * Result whose payload is a single string held in data.
 */
public class ApiResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

}
