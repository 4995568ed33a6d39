/*
 * A wrapper around a list of strings in data, with a getter only.
 */
package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

public class FocusCityResult extends ApiResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
