/*
 * API result carrying a single string payload read through getData.
 */
package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

public class GZIPResult extends ApiResult {
    private String data;

    public String getData() {
        return data;
    }
}
