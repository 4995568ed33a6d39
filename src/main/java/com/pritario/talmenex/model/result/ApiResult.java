/*
 * Adds a String data payload, read through getData, to unnamed.ApiResult.
 */
package com.pritario.talmenex.model.result;


public class ApiResult extends unnamed.ApiResult {
    private String data;

    public String getData() {
        return data;
    }

}
