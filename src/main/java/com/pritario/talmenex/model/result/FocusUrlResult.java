/*
 * Carries a single String payload in data. The message constructor forwards to ApiResult(String).
 */
package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

public class FocusUrlResult extends ApiResult {
    private String data;

    public FocusUrlResult() {
    }

    public FocusUrlResult(String message) {
        super(message);
    }

    public String getData() {
        return data;
    }

}
